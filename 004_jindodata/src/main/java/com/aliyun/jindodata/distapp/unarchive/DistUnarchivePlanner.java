/*
 * Turns the job's list of work files into unarchive tasks. Each file is wrapped as an
 * ArchiveWorkFile that carries the job's target path and storage class. Files are grouped into
 * batches of the per-task batch size, and each batch is saved as a serialized DistUnarchiveTask
 * under a new path on the work file system. The tasks are also returned in a list.
 */
package com.aliyun.jindodata.distapp.unarchive;

import com.aliyun.jindodata.distapp.archive.ArchiveWorkFile;
import com.aliyun.jindodata.distapp.archive.DistArchiveJobOptions;
import com.aliyun.jindodata.distapp.archive.DistArchiveTaskOptions;
import com.aliyun.jindodata.distjob.job.JindoDistJob;
import com.aliyun.jindodata.distjob.plan.DistJobPlanner;
import com.aliyun.jindodata.distjob.request.WorkFile;
import com.aliyun.jindodata.distjob.task.DistTask;
import com.aliyun.jindodata.distjob.task.TaskSerialization;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.hadoop.fs.FileSystem;

/*
 * Generate unarchive plan
 * */
public class DistUnarchivePlanner extends DistJobPlanner<DistUnarchiveTask, DistArchiveJobOptions> {

    public DistUnarchivePlanner(JindoDistJob theJob) {
        super(theJob);
        // Gives the base planner a serializer for DistUnarchiveTask, the type the mapper reads
        // back.
        this.taskTaskSerde = new TaskSerialization<>(DistUnarchiveTask.class);
    }

    @Override
    protected List<DistTask> buildTask(List<WorkFile> jobTasks, DistArchiveJobOptions jobOptions)
            throws IOException {
        List<DistTask> distTaskList = new ArrayList<>();
        List<ArchiveWorkFile> taskWorkFileList = new ArrayList<>();
        // One options object, built from the job configuration and the job's ignore-failures flag,
        // is shared by every task in this plan.
        DistArchiveTaskOptions taskOptions = new DistArchiveTaskOptions(jobOptions.getJobConf());
        taskOptions.setIgnoreErrors(jobOptions.isIgnoreFailures());
        for (WorkFile workFile : jobTasks) {
            ArchiveWorkFile archiveWorkFile = new ArchiveWorkFile(
                    workFile.getFilePath(), workFile.getFileSize(), jobOptions.getPath(), jobOptions.getStorageClass());
            taskWorkFileList.add(archiveWorkFile);

            // Example: with a batch size of 3 and 7 files, tasks of 3, 3 and 1 files are saved,
            // and the last one comes from the flush after the loop. With a batch size of 1 or
            // less, each file gets its own task.
            if (taskWorkFileList.size() >= jobOptions.getBatchPerTask()) {
                serializedTask(distTaskList, taskWorkFileList, taskOptions, workFS);
                // new task list
                taskWorkFileList = new ArrayList<>();
            }
        }

        // Flushes the final partial batch. serializedTask skips an empty list, so an exact
        // multiple of the batch size, or empty input, adds no empty task.
        serializedTask(distTaskList, taskWorkFileList, taskOptions, workFS);
        return distTaskList;
    }

    private void serializedTask(List<DistTask> distTaskList, List<ArchiveWorkFile> taskWorkFileList, DistArchiveTaskOptions taskOptions, FileSystem workFS) throws IOException {
        // save and serialized task
        if (taskWorkFileList.size() > 0) {
            DistUnarchiveTask distArchiveTask = new DistUnarchiveTask(taskWorkFileList, taskOptions);
            // Each task is written to a new path from getNewTaskSerializedPath before it is added
            // to the returned list, so a failed save stops planning with an IOException.
            taskTaskSerde.save(distArchiveTask, workFS, getNewTaskSerializedPath(), true);
            distTaskList.add(distArchiveTask);
        }
    }
}
