/*
 * Runs one checksum task per map record: the input value is the path of a task file written by
 * CheckSumPlanner, which is loaded, given the mapper's configuration, initialised, run and then
 * deleted, and its counters are added to the MapReduce job.
 */
package com.aliyun.jindodata.distapp.checksum;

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

public class CheckSumMapper extends Mapper<Text, Text, Text, Text> {
    private static final Log LOG = LogFactory.getLog(CheckSumMapper.class);
    static TaskSerialization<CheckSumTask> TASK_SERDE = new TaskSerialization<>(CheckSumTask.class);

    @Override
    public void map(Text key, Text value, Mapper.Context context) throws IOException, InterruptedException {
        Configuration conf = context.getConfiguration();
        Path path = new Path(value.toString());
        FileSystem fs = path.getFileSystem(conf);
        CheckSumTask task = null;
        try {
            task = TASK_SERDE.load(fs, path);
            // The loaded task's configuration is replaced with the mapper's, so file system
            // lookups inside the task use this job's settings.
            task.syncJobConf(conf);
        } catch (IOException e) {
            LOG.error("Failed to load task " + e.getMessage(), e);
            throw e;
        }
        if (task == null) {
            LOG.error("load task is null");
            throw new IOException("load task is null");
        }
        task.init();
        task.run();
        // Reached only when run returns normally, so a task that throws leaves its task file in
        // place.
        fs.delete(path, true);
        for (Map.Entry<String, Long> entry : task.getTaskCounter().entrySet()) {
            context.getCounter("JindoCounter", entry.getKey()).increment(entry.getValue());
        }
    }
}
