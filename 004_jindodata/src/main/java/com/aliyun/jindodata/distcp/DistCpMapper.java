package com.aliyun.jindodata.distcp;

import com.aliyun.jindodata.distcp.task.CpTask;
import com.aliyun.jindodata.distjob.task.TaskSerialization;
import com.aliyun.jindodata.distjob.util.Constants;

import java.io.IOException;
import java.util.Map;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Mapper;

/**
 * Each input value is the path of one serialized copy task. The task runs with this worker's job
 * configuration and task context, which transaction mode needs to find its magic path.
 */
public class DistCpMapper extends Mapper<Text, Text, Text, Text> {
    static TaskSerialization<CpTask> TASK_SERDE = new TaskSerialization<>(CpTask.class);

    protected CpTask loadTask(FileSystem fs, Path path) throws IOException {
        return TASK_SERDE.load(fs, path);
    }

    @Override
    public void map(Text key, Text value, Context context) throws IOException, InterruptedException {
        Configuration conf = context.getConfiguration();
        Path path = new Path(value.toString());
        FileSystem fs = path.getFileSystem(conf);
        CpTask task = loadTask(fs, path);
        task.syncJobConf(conf);
        task.syncTaskAttemptContext(context);
        task.init();
        task.run();
        // The task file is deleted only after run() returns, so a failed task stays for a retry.
        fs.delete(path, true);
        for (Map.Entry<String, Long> entry : task.getTaskCounter().entrySet()) {
            context.getCounter(Constants.COUNTER_GROUP_NAME, entry.getKey()).increment(entry.getValue());
        }
    }
}
