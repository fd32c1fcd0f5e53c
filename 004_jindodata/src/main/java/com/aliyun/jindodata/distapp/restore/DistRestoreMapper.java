/*
 * Runs one restore task per map call: the input value is the path of a serialized DistRestoreTask,
 * which is loaded, given the job configuration, initialized and run, then its file is deleted and
 * its counters are added to the MapReduce counters.
 */
package com.aliyun.jindodata.distapp.restore;

import com.aliyun.jindodata.distjob.task.TaskSerialization;

import java.io.IOException;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Mapper;

public class DistRestoreMapper extends Mapper<Text, Text, Text, Text> {
    private static final Log LOG = LogFactory.getLog(DistRestoreMapper.class);

    /**
     * Static, so it is shared by all map calls in this JVM; it reads the task files that
     * DistRestorePlanner writes with a serializer for the same task class.
     */
    static TaskSerialization<DistRestoreTask> TASK_SERDE =
            new TaskSerialization<>(DistRestoreTask.class);

    @Override
    public void map(Text key, Text value, Mapper.Context context) throws IOException, InterruptedException {
        Configuration conf = context.getConfiguration();

        Path path = new Path(value.toString());
        FileSystem fs = path.getFileSystem(conf);

        DistRestoreTask task = null;
        try {
            task = TASK_SERDE.load(fs, path);
            task.syncJobConf(conf);
        } catch (IOException e) {
            LOG.error("Failed to load task " + e.getMessage(), e);
            throw e;
        }
        // Guards against a loader that returns null instead of throwing; the path goes into the
        // message so the bad task file can be found.
        if (task == null) {
            LOG.error("load task is null");
            throw new IOException("load task is null: " + path);
        }
        task.init();
        task.run();
        // Deletion happens only after run returns, so a task that throws leaves its file in place.
        fs.delete(path, true);

        // Every counter from the task is added under the "JindoCounter" group, keyed by the task's
        // own counter name.
        for (Map.Entry<String, Long> entry: task.getTaskCounter().entrySet()) {
            context.getCounter("JindoCounter", entry.getKey()).increment(entry.getValue());
        }
    }
}
