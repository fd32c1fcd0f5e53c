/*
 * Parses each HDFS audit log line into per-directory change records for ChangeLogReducer. A line
 * is split at the "FSNamesystem.audit:" marker into a leading timestamp and tab-separated
 * key=value fields. Lines at or before the configured lastBatchTime, denied operations and
 * commands outside the namespace-changing set are dropped, and malformed lines are logged and sent
 * to ErrorEventRecorder. Each kept command emits its affected directory as key with an
 * "action|millis" value; create and mkdirs cover every ancestor, and a rename emits a pair of
 * records. The newest time seen is emitted once under the key lastTimestamp in cleanup.
 */
package com.aliyun.jindodata.distapp.hdfschangelog;

import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.IntWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Mapper;

public class ChangeLogMapper extends Mapper<Object, Text, Text, Text> {
  public enum ChangeOp {
    ADD(),
    DELETE(),
    UPDATE(),
    RENAME();
  }

  private static final Log LOG = LogFactory.getLog(ChangeLogMapper.class);

  /**
   * Matches the 23-character audit prefix "yyyy-MM-dd HH:mm:ss,SSS" and parses it in the JVM's
   * default time zone.
   */
  static SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss,SSS");
  private final static IntWritable one = new IntWritable(1);
  private static final String CMD = "cmd=";
  private static final String ALLOWED = "allowed=";
  private static final String SRC = "src=";
  private static final String DEST = "dst=";

  /**
   * Matching here is exact, so any other cmd, such as open or listStatus, emits nothing. The
   * branches below compare ignoring case.
   */
  private static final Set<String> DIR_CHANGE_CMDS = new HashSet<String>() {
    {
      add("create");
      add("delete");
      add("rename");
      add("concat");
      add("truncate");
      add("append");
      add("mkdirs");
    }
  };

  /**
   * Greatest entry time in milliseconds seen by this mapper instance. It stays 0 if no line passes
   * the time filter, and cleanup still emits that 0.
   */
  private long lastTimestamp = 0;

  @Override
  public void map(Object key, Text value, Context context)
      throws IOException, InterruptedException {
    // log failed entry and continue
    String[] valueParts = value.toString().split("FSNamesystem.audit:");
    // A line without the marker, or with it more than once, does not split into exactly two parts.
    if (valueParts.length != 2) {
      LOG.warn("invalid audit log entry:" + value);
      ErrorEventRecorder.getInstance().errorEvent(this.getClass().getName()  +"[" + Thread.currentThread().getStackTrace()[1].getLineNumber() + "]" + ":  invalid audit log entry:" + value);
      return;
    }

    String timeString = valueParts[0];
    if (timeString.length() < 23) {
      LOG.warn("invalid timestamp length: " + timeString);
      ErrorEventRecorder.getInstance().errorEvent(this.getClass().getName() + "[" + Thread.currentThread().getStackTrace()[1].getLineNumber() + "]" + ": invalid timestamp length:" + value);
      return;
    }

    // Keeps only the timestamp prefix, dropping whatever follows it before the marker, such as a
    // log level and logger name.
    timeString = timeString.substring(0, 23);
    Date time;

    try {
      Configuration conf = context.getConfiguration();
      // Read for each record from the value populateJobParams stored. It defaults to 0 when
      // absent, which keeps every entry with a positive time.
      long lastBatchTime = conf.getLong("lastBatchTime", 0);
      time = df.parse(timeString);
      // Strict comparison: with lastBatchTime 1000, an entry at 1000 ms is dropped and one at 1001
      // ms kept.
      if (time.getTime() <= lastBatchTime) {
        LOG.debug("time " + time + " smaller than lastBatchTime " + lastBatchTime);
        return;
      }
    } catch (ParseException exception) {
      LOG.error("invalid data time format in audit log entry:" + value);
      ErrorEventRecorder.getInstance().errorEvent(this.getClass().getName()  +"[" + Thread.currentThread().getStackTrace()[1].getLineNumber() + "]" + ": invalid data time format in audit log entry:" + value);
      return;
    }

    long timestamp = time.getTime();
    // Updated before the command is validated, so denied or unrelated commands also advance the
    // emitted time.
    if (timestamp > lastTimestamp) {
      lastTimestamp = timestamp;
    }

    String parseContent = StringUtils.trim(valueParts[1]);

    // A field matching none of the four prefixes is ignored, and a repeated key keeps its last
    // value.
    String[] fields = parseContent.split("\t");

    String cmd = null;
    String allowed = null;
    String srcPath = null;
    String destPath = null;

    for (String field : fields) {
      if (field.startsWith(CMD)) {
        cmd = field.substring(CMD.length());
      }

      if (field.startsWith(ALLOWED)) {
        allowed = field.substring(ALLOWED.length());
      }

      if (field.startsWith(SRC)) {
        srcPath = field.substring(SRC.length());
      }

      if (field.startsWith(DEST)) {
        destPath = field.substring(DEST.length());
      }
    }

    // src is required for every command even though concat uses dst; dst is checked later, only
    // for rename and concat.
    if (StringUtils.isEmpty(cmd) || StringUtils.isEmpty(allowed) || StringUtils.isEmpty(srcPath)) {
      LOG.error("invalid audit log entry:" + value);
      ErrorEventRecorder.getInstance().errorEvent(this.getClass().getName() + "[" + Thread.currentThread().getStackTrace()[1].getLineNumber() + "]" + ": invalid audit log entry:" + value);
      return;
    }

    LOG.debug("process one map entry, cmd " + cmd + ", allow " + allowed + ", src " + srcPath + ", dest " + destPath);

    if (!StringUtils.isEmpty(cmd) && !StringUtils.isEmpty(allowed)) {
      if (StringUtils.equalsIgnoreCase(allowed, "true")) {
        if (DIR_CHANGE_CMDS.contains(cmd)) {

          if (StringUtils.equalsIgnoreCase(cmd, "rename")) {
            if (StringUtils.isEmpty(destPath)) {
              LOG.error("invalid audit log entry:" + value);
              ErrorEventRecorder.getInstance().errorEvent(this.getClass().getName()  +"[" + Thread.currentThread().getStackTrace()[1].getLineNumber() + "]" + ": invalid audit log entry:" + value);
              return;
            }

            processRename(srcPath, destPath, time, context);
          } else if (StringUtils.equalsIgnoreCase(cmd, "create") || StringUtils.equalsIgnoreCase(cmd, "mkdirs")) {
            // Every ancestor is marked as added, e.g. src /a/b/c emits /a/b, /a and /, each with
            // "add|millis".
            List<String> parentPaths = getAllParentPath(srcPath);
            for (int i = 0; i < parentPaths.size(); i++) {
              String entry = parentPaths.get(i);
              context.write(new Text(entry), new Text("add" + "|" + time.getTime()));
            }

            LOG.debug("create op for " + srcPath);
          } else if (StringUtils.equalsIgnoreCase(cmd, "delete")) {
            // Only the immediate parent of the deleted path is marked.
            context.write(new Text(getParentPath(srcPath)), new Text("delete" + "|" + time.getTime()));

            LOG.debug("delete op for " + srcPath);
          } else if (StringUtils.equalsIgnoreCase(cmd, "concat")) {
            if (StringUtils.isEmpty(destPath)) {
              LOG.error("invalid audit log entry:" + value);
              ErrorEventRecorder.getInstance().errorEvent(this.getClass().getName()  +"[" + Thread.currentThread().getStackTrace()[1].getLineNumber() + "]" + ": invalid audit log entry:" + value);
              return;
            }

            // concat records an update on the parent directory of the target taken from dst.
            context.write(new Text(getParentPath(destPath)), new Text("update|" + time.getTime()));
            LOG.debug("concat op for " + destPath);
          } else {
            // Reached only by truncate and append, the rest of the set, which record an update on
            // the parent of src.
            context.write(new Text(getParentPath(srcPath)), new Text("update|" + time.getTime()));

            LOG.debug("update op for " + srcPath);
          }
        }
      }
    }
  }

  /**
   * Emits renameDelete under the source's parent and renameAdd under the destination's parent,
   * both carrying "src|dst|millis" so the reducer can name the moved path on each side. Only a dst
   * of exactly "/" is rewritten to include the source name, e.g. /a/x renamed to / becomes /x,
   * whose parent is /.
   */
  void processRename(String srcPath, String destPath, Date time, Context context)
          throws IOException, InterruptedException {
    if (destPath.equals("/")) {
      Path src = new Path(srcPath);
      Path dst = new Path(destPath, src.getName());
      destPath = dst.toString();
    }

    String srcParent = getParentPath(srcPath);
    context.write(new Text(srcParent), new Text("renameDelete|" + srcPath + "|" + destPath + "|" + time.getTime()));

    String destParent = getParentPath(destPath);
    context.write(new Text(destParent), new Text("renameAdd|" + srcPath + "|" + destPath + "|" + time.getTime()));

    LOG.debug("rename op for " + srcPath + "->" + destPath);
  }

  /**
   * Runs once after the mapper's last record, and ChangeLogReducer takes the maximum over all
   * mappers' values.
   */
  protected void cleanup(Context context) throws IOException, InterruptedException {
    context.write(new Text("lastTimestamp"), new Text(Long.toString(lastTimestamp)));
  }

  /**
   * e.g. /a/b/file gives /a/b, and /file gives /.
   */
  private String getParentPath(String path) {
    Path p = new Path(path);
    Path parent = p.getParent();
    return parent.toString();
  }

  private String getLastComponentInPath(String path) {
    if (path.endsWith("/")) {
      int index = path.lastIndexOf(File.separatorChar, path.length() - 2);
      if (index != -1) {
        return path.substring(index + 1, path.length() - 1);
      }
    } else {
      int index = path.lastIndexOf(File.separatorChar);
      if (index != -1) {
        return path.substring(index + 1);
      }
    }

    return path;
  }

  /**
   * For an absolute path, collects ancestors nearest first and ends at the root, e.g. /a/b gives
   * /a then /; the root alone gives an empty list.
   */
  private List<String> getAllParentPath(String path) {
    Path p = new Path(path);
    List<String> parents = new ArrayList<>();

    while (p != null) {
      p = p.getParent();
      if (p!= null) {
        parents.add(p.toString());
      }
    }

    return parents;
  }
}
