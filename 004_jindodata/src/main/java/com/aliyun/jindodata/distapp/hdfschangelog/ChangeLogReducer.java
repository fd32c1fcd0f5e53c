/*
 * Turns the mapper's per-directory records into comma-separated change log lines of the form
 * dir,path,action,time. The special key lastTimestamp is reduced to its maximum and stored in the
 * LAST_TIMESTAMP counter instead of being written. For every other key, each rename record writes
 * its own renameDelete or renameAdd line. Then one update line is written for the directory,
 * stamped with the newest time among all its records. Lines are written as keys with empty values.
 */
package com.aliyun.jindodata.distapp.hdfschangelog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Counter;
import org.apache.hadoop.mapreduce.Reducer;

public class ChangeLogReducer extends Reducer<Text, Text, Text, Text> {
  private static final Log LOG = LogFactory.getLog(ChangeLogReducer.class);

  /**
   * Uses a dot before the milliseconds, unlike the comma in the audit log input, and formats in
   * the JVM's default time zone.
   */
  static SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

  @Override
  public void reduce(Text key, Iterable<Text> values, Context context)
      throws IOException, InterruptedException {
    // Each mapper sends one value under this key from its cleanup.
    if (key.toString().equals("lastTimestamp")) {
      long lastTimestamp = 0;

      for (Text value : values) {
        // Values are decimal millisecond strings; when no mapper kept an entry, all send 0 and the
        // counter ends at 0.
        long timestamp = Long.parseLong(value.toString());

        if (timestamp > lastTimestamp) {
          lastTimestamp = timestamp;
        }
      }

      // The newest processed time travels back through the job counters rather than the output
      // file.
      Counter counter = context.getCounter("JindoCounter", HdfsChangeLogCounter.LAST_TIMESTAMP.getName());
      counter.setValue(lastTimestamp);

      LOG.debug("Set last timestamp " + lastTimestamp);

      return;
    }

    String path = key.toString();

    // Newest time across all records for this directory, used to stamp the final update line.
    long timeStamp = 0;

    for (Text val : values) {
      String actionStr = val.toString();
      if (actionStr.startsWith("rename")) {
        // Expected layout is "renameDelete|src|dst|millis" or "renameAdd|src|dst|millis", both
        // from processRename. Values with fewer than four parts are skipped. A name may hold '|'
        // itself, so the time follows the last '|' and dst, an absolute path, the first "|/".
        String[] actionContent = actionStr.split("\\|");
        if (actionContent.length < 4) {
          LOG.warn("invalid actionContent in log entry:" + key);
          continue;
        }

        String actionName = actionContent[0];
        // e.g. "renameAdd|/a/x|/b/x|1000" gives paths "/a/x|/b/x", src "/a/x", dst "/b/x" and time
        // 1000.
        String paths = actionStr.substring(actionName.length() + 1, actionStr.lastIndexOf('|'));
        String actionSrcPath = paths.substring(0, paths.indexOf("|/"));
        String actionDestPath = paths.substring(paths.indexOf("|/") + 1);
        String timeStampStr = actionStr.substring(actionStr.lastIndexOf('|') + 1);

        Long time = Long.parseLong(timeStampStr);
        if (time > timeStamp) {
          timeStamp = time;
        }

        Date date = new Date(time);
        String dataTimeStr = df.format(date);

        // A renameDelete value yields a renameDelete entry for src, and a renameAdd value yields
        // a renameAdd entry for dst.
        if (actionName.equals("renameDelete")) {
          String renameDeleteEntry = formatChangeLogEntry("dir", actionSrcPath, "renameDelete", dataTimeStr);
          context.write(new Text(renameDeleteEntry), new Text());
        } else {
          String renameAddEntry = formatChangeLogEntry("dir", actionDestPath, "renameAdd", dataTimeStr);
          context.write(new Text(renameAddEntry), new Text());
        }
      } else {
        // Other values are "action|millis" from the mapper, with add, delete or update; only the
        // time is used, and the action is dropped.
        String[] actionContent = actionStr.split("\\|");
        String timeStampStr = actionContent[1];
        Long time = Long.parseLong(timeStampStr);
        if (time > timeStamp) {
          timeStamp = time;
        }
      }
    }

    Date date = new Date(timeStamp);
    // Written once for each key after all its values, even when the key only received rename
    // records, so every touched directory gets an update line.
    String entry = formatChangeLogEntry("dir", path, "update", df.format(date));
    context.write(new Text(entry), new Text());
  }

  /**
   * Joins the four fields with commas, e.g. dir, /a, update and a formatted time give
   * "dir,/a,update," followed by that time.
   */
  private String formatChangeLogEntry(String type, String path, String action, String timeStamp) {
    List<String> items = new ArrayList<>();
    items.add(type);
    items.add(path);
    items.add(action);
    items.add(timeStamp);

    String result = String.join(",", items);
    return result;
  }
}
