/*
 * Turns the listed work files into serialized checksum tasks. Directories are dropped, and each
 * file becomes a CheckSumWorkFile that carries the job's block size and its source and destination
 * directories. Files are grouped into batches, and each batch is saved under a fresh task path on
 * the work file system and also returned in the task list.
 */
package com.aliyun.jindodata.distapp.checksum;

import com.aliyun.jindodata.distjob.job.JindoDistJob;
import com.aliyun.jindodata.distjob.plan.DistJobPlanner;
import com.aliyun.jindodata.distjob.request.WorkFile;
import com.aliyun.jindodata.distjob.task.DistTask;
import com.aliyun.jindodata.distjob.task.TaskSerialization;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.hadoop.fs.FileSystem;

public class CheckSumPlanner extends DistJobPlanner<CheckSumTask, CheckSumJobOptions> {
    public CheckSumPlanner(JindoDistJob theJob) {
        super(theJob);
        // This is the same kind of serializer that CheckSumMapper uses to read the tasks back.
        taskTaskSerde = new TaskSerialization<>(CheckSumTask.class);
    }

    @Override
    protected List<DistTask> buildTask(List<WorkFile> workFiles, CheckSumJobOptions jobOptions)
        throws IOException {
        List<DistTask> distTaskList = new ArrayList<>();
        List<CheckSumWorkFile> taskWorkFileList = new ArrayList<>();

        // One options object is built here and shared by every task in this job.
        CheckSumTaskOptions taskOptions = new CheckSumTaskOptions(jobOptions.getJobConf());
        taskOptions.setIgnoreErrors(jobOptions.isIgnoreFailures());
        taskOptions.setBlockSize(jobOptions.getBlockSize());
        taskOptions.setCalculate(jobOptions.isCalculate());
        taskOptions.setSrcDir(jobOptions.getSrcDir());
        taskOptions.setDestDir(jobOptions.getDestDir());

        for (WorkFile workFile : workFiles) {
            if (workFile.isDirectory()) {
                continue;
            }
            CheckSumWorkFile checkSumWorkFile = new CheckSumWorkFile(workFile.getFilePath(), workFile.getFileSize(),
                    workFile.isDirectory(), jobOptions.getBlockSize(), jobOptions.getSrcDir(), jobOptions.getDestDir());
            taskWorkFileList.add(checkSumWorkFile);
            // A batch is flushed once it reaches batchPerTask files; with batchPerTask 3 and 7
            // files, the tasks get 3, 3 and 1 files, and a value of 0 or less gives one file per
            // task.
            if (taskWorkFileList.size() >= jobOptions.getBatchPerTask()) {
                serializedTask(distTaskList, taskWorkFileList, jobOptions, taskOptions, workFS);
                taskWorkFileList = new ArrayList<>();
            }
        }
        // Flushes the last partial batch; an empty remainder makes no task.
        serializedTask(distTaskList, taskWorkFileList, jobOptions, taskOptions, workFS);

        return distTaskList;
    }

    private void serializedTask(
            List<DistTask> distTaskList,
            List<CheckSumWorkFile> taskWorkFileList,
            CheckSumJobOptions jobOptions,
            CheckSumTaskOptions taskOptions,
            FileSystem workFS) throws IOException {
        if (taskWorkFileList.size() > 0) {
            CheckSumTask checkSumTask = new CheckSumTask(
                    taskWorkFileList,
                    taskOptions,
                    jobOptions.getJobConf()
            );
            taskTaskSerde.save(checkSumTask, workFS, getNewTaskSerializedPath(), true);
            distTaskList.add(checkSumTask);
        }
    }
}
