/*
 * Splits the job's work files into restore tasks of at most batchPerTask files each and writes
 * every task to its own serialized path on workFS before adding it to the returned list. Each work
 * file records the job's root path and days, and one options object with the ignore-errors flag,
 * path and days is passed to all tasks of the job.
 */
package com.aliyun.jindodata.distapp.restore;

import com.aliyun.jindodata.distjob.job.JindoDistJob;
import com.aliyun.jindodata.distjob.plan.DistJobPlanner;
import com.aliyun.jindodata.distjob.request.WorkFile;
import com.aliyun.jindodata.distjob.task.DistTask;
import com.aliyun.jindodata.distjob.task.TaskSerialization;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.hadoop.fs.FileSystem;

public class DistRestorePlanner extends DistJobPlanner<DistRestoreTask, DistRestoreJobOptions> {
    public DistRestorePlanner(JindoDistJob theJob) {
        super(theJob);
        taskTaskSerde = new TaskSerialization<>(DistRestoreTask.class);
    }

    @Override
    protected List<DistTask> buildTask(List<WorkFile> workFiles, DistRestoreJobOptions jobOptions) throws IOException {

        List<DistTask> distTaskList = new ArrayList<>();
        List<RestoreWorkFile> taskWorkFileList = new ArrayList<>();


        DistRestoreTaskOptions taskOptions = new DistRestoreTaskOptions(jobOptions.getJobConf());
        taskOptions.setIgnoreErrors(jobOptions.isIgnoreFailures());
        taskOptions.setPath(jobOptions.getPath());
        taskOptions.setDays(jobOptions.getDays());
        for (WorkFile workFile : workFiles) {
            RestoreWorkFile restoreWorkFile = new RestoreWorkFile(workFile.getFilePath(),
                    workFile.getFileSize(),
                    jobOptions.getPath(),
                    jobOptions.getDays());
            taskWorkFileList.add(restoreWorkFile);
            // With batchPerTask 2 and five files, tasks of 2, 2 and 1 files are built; a
            // batchPerTask of 0 or less makes one task per file, since the list size is at least 1
            // after each add.
            if (taskWorkFileList.size() >= jobOptions.getBatchPerTask()) {
                serializedTask(distTaskList, taskWorkFileList, taskOptions, workFS);
                taskWorkFileList = new ArrayList<>();
            }
        }
        // Flushes the last partial batch; serializedTask ignores an empty list, so a file count
        // that divides evenly by batchPerTask yields no empty task.
        serializedTask(distTaskList, taskWorkFileList, taskOptions, workFS);
        return distTaskList;
    }

    private void serializedTask(List<DistTask> distTaskList, List<RestoreWorkFile> taskWorkFileList,
            DistRestoreTaskOptions taskOptions, FileSystem workFS) throws IOException {
        if (taskWorkFileList.size() > 0) {
            DistRestoreTask restoreTask = new DistRestoreTask(taskWorkFileList, taskOptions);
            taskTaskSerde.save(restoreTask, workFS, getNewTaskSerializedPath(), true);
            distTaskList.add(restoreTask);
        }
    }
}
