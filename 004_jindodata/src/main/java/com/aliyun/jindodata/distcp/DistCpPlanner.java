/*
 * Turns one job's listed work files into copy tasks and saves each task to its own file before the
 * job starts. buildTask walks the files in listing order, closes a task whenever the split rule
 * says so, and hands every closed task to serializedTask. serializedTask gives the task its path
 * and records it on the caller's thread, then runs only the save on the pool. buildTask waits for
 * all saves and returns the tasks in the order they were closed. The serializer set in the
 * constructor and the options built once by buildTaskOptions are shared by every task of the job.
 */
package com.aliyun.jindodata.distcp;

import com.aliyun.jindodata.distcp.task.CpTask;
import com.aliyun.jindodata.distcp.task.CpTaskOptions;
import com.aliyun.jindodata.distjob.job.JindoDistJob;
import com.aliyun.jindodata.distjob.plan.DistJobPlanner;
import com.aliyun.jindodata.distjob.request.WorkFile;
import com.aliyun.jindodata.distjob.task.DistTask;
import com.aliyun.jindodata.distjob.task.TaskSerialization;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.hadoop.fs.Path;

/**
 * Cuts the work files of one job into copy tasks by the job's split mode and saves them with up
 * to taskSerializeConcurrency saves at a time. Task file names are handed out in task order, so
 * the numbering does not depend on which save ends first.
 */
public class DistCpPlanner extends DistJobPlanner<CpTask, DistCpJobOptions> {
    public DistCpPlanner(JindoDistJob theJob) {
        super(theJob);
        // Every save in serializedTask goes through this serializer, so it must be set before
        // buildTask runs; DistDiffPlanner reuses this constructor.
        taskTaskSerde = new TaskSerialization<>(CpTask.class);
    }

    @Override
    protected List<DistTask> buildTask(List<WorkFile> workFiles, DistCpJobOptions jobOptions)
            throws IOException {
        // Built once per call and passed to every task, so all tasks of the job carry the same
        // settings.
        CpTaskOptions taskOptions = buildTaskOptions(jobOptions);
        // Two flags cover the three modes: COUNT gives byCount true and bySize false, SIZE gives
        // the reverse, and HYBRID sets both, so a task closes at whichever limit it reaches first.
        boolean byCount = jobOptions.getTaskSplitMode() != DistCpTaskSplitMode.SIZE;
        boolean bySize = jobOptions.getTaskSplitMode() != DistCpTaskSplitMode.COUNT;
        List<DistTask> distTaskList = new ArrayList<>();
        List<Future<?>> saves = new ArrayList<>();
        // Executors.newFixedThreadPool throws IllegalArgumentException when the concurrency is
        // zero or less, so such a setting fails planning here.
        ExecutorService pool = Executors.newFixedThreadPool(jobOptions.getTaskSerializeConcurrency());
        try {
            List<CpWorkFile> taskWorkFileList = new ArrayList<>();
            long taskBytes = 0;
            for (WorkFile workFile : workFiles) {
                // The directory-meta pass runs after the files are copied and only visits
                // directories.
                if (jobOptions.isPreserveDirMetaStatus() && !workFile.isDirectory()) {
                    continue;
                }
                taskWorkFileList.add(new CpWorkFile(workFile.getFilePath(), workFile.getFileSize(),
                        workFile.isDirectory(), jobOptions.getSrcDir(), jobOptions.getDestDir(),
                        jobOptions.getOutputCodec()));
                // Directories are listed with size 0 or -1 and add nothing to the size.
                taskBytes += Math.max(0L, workFile.getFileSize());
                // The file that crosses a limit stays in the task it closes. With HYBRID,
                // batchPerTask 3 and sizePerTask 100 MB, files of 60 MB and 50 MB reach 110 MB and
                // close a task of two files; a single file larger than sizePerTask forms a task by
                // itself.
                if ((byCount && taskWorkFileList.size() >= jobOptions.getBatchPerTask())
                        || (bySize && taskBytes >= jobOptions.getSizePerTask())) {
                    saves.add(serializedTask(pool, distTaskList, taskWorkFileList, taskOptions, jobOptions));
                    // A new list is started rather than clearing the one just passed to the task.
                    taskWorkFileList = new ArrayList<>();
                    taskBytes = 0;
                }
            }
            // Whatever is left after the loop, even a single file, becomes the last task; an empty
            // listing gives no tasks and an empty result.
            if (taskWorkFileList.size() > 0) {
                saves.add(serializedTask(pool, distTaskList, taskWorkFileList, taskOptions, jobOptions));
            }
            // Waits in submission order, so the first failure reported is that of the earliest
            // failed task in this order, not necessarily the first to fail in time.
            for (Future<?> save : saves) {
                save.get();
            }
        } catch (InterruptedException e) {
            // The interrupt flag is restored before the wait is turned into an IOException.
            Thread.currentThread().interrupt();
            throw new IOException("Interrupted while saving copy tasks", e);
        } catch (ExecutionException e) {
            // The save's own exception is unwrapped, so its message and cause reach the caller
            // instead of the executor wrapper.
            throw new IOException("Failed to save copy task " + e.getCause().getMessage(), e.getCause());
        } finally {
            // On success every save has already finished; on failure this interrupts the saves
            // still running and drops those not yet started.
            pool.shutdownNow();
        }
        return distTaskList;
    }

    /**
     * Runs on the planner's thread, so distTaskList is never touched by the pool, and the path is
     * taken before the save is submitted, which ties the numbering to task order.
     */
    private Future<?> serializedTask(ExecutorService pool, List<DistTask> distTaskList,
            List<CpWorkFile> taskWorkFileList, CpTaskOptions taskOptions,
            DistCpJobOptions jobOptions) {
        CpTask task = newTask(taskWorkFileList, taskOptions, jobOptions);
        Path taskPath = getNewTaskSerializedPath();
        distTaskList.add(task);
        return pool.submit(() -> {
            taskTaskSerde.save(task, workFS, taskPath, true);
            return null;
        });
    }

    /**
     * Hook for subclasses: DistDiffPlanner returns a DiffTask here, and everything else about
     * planning stays the same.
     */
    protected CpTask newTask(List<CpWorkFile> workFiles, CpTaskOptions taskOptions,
            DistCpJobOptions jobOptions) {
        return new CpTask(workFiles, taskOptions, jobOptions.getJobConf());
    }

    /**
     * UPDATE syncs (skips files that already match), the checksum is verified unless disabled,
     * and the other settings pass through as they are.
     */
    private static CpTaskOptions buildTaskOptions(DistCpJobOptions jobOptions) {
        CpTaskOptions taskOptions = new CpTaskOptions(jobOptions.getJobConf());
        taskOptions.setIgnoreErrors(jobOptions.isIgnoreFailures());
        taskOptions.setBandWidthLimit(jobOptions.getBandWidthLimit());
        taskOptions.setOutputCodec(jobOptions.getOutputCodec());
        taskOptions.setSyncFolder(jobOptions.getMode() == DistCpMode.UPDATE);
        taskOptions.setVerifyChecksum(!jobOptions.isDisableChecksum());
        taskOptions.setDeleteOnSuccess(jobOptions.isDeleteOnSuccess());
        taskOptions.setStorageClass(jobOptions.getStorageClass());
        taskOptions.setEnableTransaction(jobOptions.isEnableTransaction());
        taskOptions.setEnablePreserveMetaStatus(jobOptions.isEnablePreserveStatus());
        // Copied at plan time, so the flag DistCpService sets only while it runs the
        // directory-meta job reaches that job's tasks and not the copy job's.
        taskOptions.setPreserveDirMetaStatus(jobOptions.isPreserveDirMetaStatus());
        taskOptions.setSyncSourceDeleteOnDest(jobOptions.isSyncSourceDeleteOnDest());
        return taskOptions;
    }
}
