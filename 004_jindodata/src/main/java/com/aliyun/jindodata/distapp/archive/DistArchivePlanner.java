/*
 * Splits the job's scanned work files into archive tasks, saving each task through the task
 * serializer to the work file system and collecting it in the returned list.
 */
package com.aliyun.jindodata.distapp.archive;

import com.aliyun.jindodata.distjob.job.JindoDistJob;
import com.aliyun.jindodata.distjob.plan.DistJobPlanner;
import com.aliyun.jindodata.distjob.request.WorkFile;
import com.aliyun.jindodata.distjob.task.DistTask;
import com.aliyun.jindodata.distjob.task.TaskSerialization;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/*
 * Generate archive plan: the files of the job, getBatchPerTask files per task. Directories have
 * no storage class of their own and are left out.
 * */
public class DistArchivePlanner extends DistJobPlanner<DistArchiveTask, DistArchiveJobOptions> {

    public DistArchivePlanner(JindoDistJob theJob) {
        super(theJob);
        // Set here because serializedTask saves every task through this serializer.
        this.taskTaskSerde = new TaskSerialization<>(DistArchiveTask.class);
    }

    @Override
    protected List<DistTask> buildTask(List<WorkFile> jobTasks, DistArchiveJobOptions jobOptions)
            throws IOException {
        List<DistTask> distTaskList = new ArrayList<>();
        List<ArchiveWorkFile> taskWorkFileList = new ArrayList<>();
        // One options object, carrying the job's ignore-failures setting, is shared by every task
        // of the plan.
        DistArchiveTaskOptions taskOptions = new DistArchiveTaskOptions(jobOptions.getJobConf());
        taskOptions.setIgnoreErrors(jobOptions.isIgnoreFailures());
        for (WorkFile workFile : jobTasks) {
            if (workFile.isDirectory()) {
                continue;
            }
            taskWorkFileList.add(new ArchiveWorkFile(workFile.getFilePath(), workFile.getFileSize(),
                    jobOptions.getPath(), jobOptions.getStorageClass()));
            // With batchPerTask 3, seven files and one directory give tasks of 3, 3 and 1 files,
            // and the directory counts toward none. A batch of zero or less makes one task per
            // file, since the size check passes after every add.
            if (taskWorkFileList.size() >= jobOptions.getBatchPerTask()) {
                serializedTask(distTaskList, taskWorkFileList, taskOptions);
                // A fresh list is started rather than clearing the one just handed to the task.
                taskWorkFileList = new ArrayList<>();
            }
        }
        // Flushes the last partial batch; serializedTask ignores an empty list, so six files with
        // batch 3 give two tasks, not three.
        serializedTask(distTaskList, taskWorkFileList, taskOptions);
        return distTaskList;
    }

    private void serializedTask(List<DistTask> distTaskList, List<ArchiveWorkFile> taskWorkFileList,
            DistArchiveTaskOptions taskOptions) throws IOException {
        if (taskWorkFileList.size() > 0) {
            DistArchiveTask archiveTask = new DistArchiveTask(taskWorkFileList, taskOptions);
            taskTaskSerde.save(archiveTask, workFS, getNewTaskSerializedPath(), true);
            distTaskList.add(archiveTask);
        }
    }
}
