package com.aliyun.jindodata.distapp.archive;

import com.aliyun.jindodata.distjob.task.TaskSerialization;

import java.io.IOException;
import java.util.Map;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Mapper;

/**
 * Each input value is the path of one serialized DistArchiveTask. The key is never read.
 */
public class DistArchiveMapper extends Mapper<Text, Text, Text, Text> {

    static TaskSerialization<DistArchiveTask> TASK_SERDE = new TaskSerialization<>(DistArchiveTask.class);

    @Override
    public void map(Text key, Text value, Context context)
            throws IOException, InterruptedException {
        Configuration conf = context.getConfiguration();
        Path path = new Path(value.toString());
        FileSystem fs = path.getFileSystem(conf);
        DistArchiveTask task = TASK_SERDE.load(fs, path);
        task.syncJobConf(conf);
        task.init();
        task.run();
        // The task file is deleted only after run() returns, so a failed task stays claimable.
        fs.delete(path, true);
        for (Map.Entry<String, Long> e : task.getTaskCounter().entrySet()) {
            context.getCounter("JindoCounter", e.getKey()).increment(e.getValue());
        }
    }
}
