/*
 * Runs one unarchive task per map record. The record value is the path of a serialized task file,
 * which is loaded, given the job configuration, initialised, run and then deleted. The task's
 * counters are then added to the MapReduce counter group JindoCounter.
 */
package com.aliyun.jindodata.distapp.unarchive;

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

public class DistUnarchiveMapper extends Mapper<Text, Text, Text, Text> {

    private static final Log LOG = LogFactory.getLog(DistUnarchiveMapper.class);

    /**
     * Deserializes task files as DistUnarchiveTask, the same type the planner uses when it saves
     * them.
     */
    static TaskSerialization<DistUnarchiveTask> TASK_SERDE = new TaskSerialization<>(DistUnarchiveTask.class);

    public DistUnarchiveMapper() { }

    @Override
    public void map(Text key, Text value, Context context)
            throws IOException, InterruptedException {
        Configuration conf = context.getConfiguration();
        // The key is not used; only the value locates the task file.
        String filePath = value.toString();
        Path path = new Path(filePath);
        FileSystem fs = path.getFileSystem(conf);
        DistUnarchiveTask task = null;
        try {
            task = TASK_SERDE.load(fs, path);
            task.syncJobConf(conf);
        } catch (IOException e) {
            LOG.error("Failed to load task " + e.getMessage(), e);
            throw e;
        }
        if (null == task) {
            LOG.error("load task is null");
        }
        task.init();
        task.run();
        // The task file is removed only after run returns, so a task that throws leaves its file
        // in place.
        fs.delete(path, true);

        Map<String, Long> taskCounter = task.getTaskCounter();
        // Each counter name the task reports becomes a counter in the JindoCounter group,
        // increased by the task's value.
        for (Map.Entry<String, Long> e : taskCounter.entrySet()) {
            context.getCounter("JindoCounter", e.getKey()).increment(e.getValue());
        }
    }
}
