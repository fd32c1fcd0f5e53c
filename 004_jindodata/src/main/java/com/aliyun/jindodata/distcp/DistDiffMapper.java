/*
 * Runs each task of a diff job through DistCpMapper's map steps, reading every task file back as a
 * DiffTask so that it compares instead of copying.
 */
package com.aliyun.jindodata.distcp;

import com.aliyun.jindodata.distcp.task.CpTask;
import com.aliyun.jindodata.distcp.task.DiffTask;
import com.aliyun.jindodata.distjob.task.TaskSerialization;

import java.io.IOException;

import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;

/**
 * Runs the serialized DiffTasks of a diff job.
 */
public class DistDiffMapper extends DistCpMapper {
    static TaskSerialization<DiffTask> DIFF_TASK_SERDE = new TaskSerialization<>(DiffTask.class);

    @Override
    protected CpTask loadTask(FileSystem fs, Path path) throws IOException {
        // Returned as a CpTask so the inherited map runs it unchanged.
        return DIFF_TASK_SERDE.load(fs, path);
    }
}
