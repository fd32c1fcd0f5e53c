/*
 * Turns the listed work files of one echo job into serialized tasks. Files are grouped in listing
 * order into batches of the job's batch-per-task size. Each batch becomes a DistEchoTask that is
 * saved under workFS and also returned in the task list. All tasks share one options object that
 * carries the job configuration and the ignore-failures flag.
 */
package com.aliyun.jindodata.distapp.echo;

import com.aliyun.jindodata.distjob.job.JindoDistJob;
import com.aliyun.jindodata.distjob.plan.DistJobPlanner;
import com.aliyun.jindodata.distjob.request.WorkFile;
import com.aliyun.jindodata.distjob.task.DistTask;
import com.aliyun.jindodata.distjob.task.TaskSerialization;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.hadoop.fs.FileSystem;

public class DistEchoPlanner extends DistJobPlanner<DistEchoTask, DistEchoJobOptions> {
    public DistEchoPlanner(JindoDistJob theJob) {
        super(theJob);
        // Sets the base planner's serializer to the echo task type, the same type the mapper's
        // serializer loads.
        taskTaskSerde = new TaskSerialization<>(DistEchoTask.class);
    }


    @Override
    protected List<DistTask> buildTask(List<WorkFile> workFiles, DistEchoJobOptions jobOptions) throws IOException {
        List<DistTask> distTaskList = new ArrayList<>();
        List<EchoWorkFile> taskWorkFileList = new ArrayList<>();
        // get task options
        DistEchoTaskOptions taskOptions = new DistEchoTaskOptions(jobOptions.getJobConf());
        taskOptions.setIgnoreErrors(jobOptions.isIgnoreFailures());


        for (WorkFile workFile : workFiles) {
            EchoWorkFile echoWorkFile = new EchoWorkFile(workFile.getFilePath(), workFile.getFileSize());
            taskWorkFileList.add(echoWorkFile);
            // build on task
            if (taskWorkFileList.size() >= jobOptions.getBatchPerTask()) {
                serializedTask(distTaskList, taskWorkFileList, taskOptions, workFS);
                // renew task work file list
                taskWorkFileList = new ArrayList<>();
            }
        }
        // build last task
        serializedTask(distTaskList, taskWorkFileList, taskOptions, workFS);
        return distTaskList;
    }

    private void serializedTask(List<DistTask> distTaskList, List<EchoWorkFile> taskWorkFileList, DistEchoTaskOptions taskOptions, FileSystem workFS) throws IOException {
        // Skipping empty batches means an empty listing yields no tasks at all.
        if (taskWorkFileList.size() > 0) {
            // build task
            DistEchoTask distEchoTask = new DistEchoTask(taskWorkFileList, taskOptions);
            // serialize to work temp
            taskTaskSerde.save(distEchoTask, workFS, getNewTaskSerializedPath(), true);
            distTaskList.add(distEchoTask);
        }
    }
}
