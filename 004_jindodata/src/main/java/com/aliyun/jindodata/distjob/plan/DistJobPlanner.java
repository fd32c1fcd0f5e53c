/*
 * Builds a DistJobPlan for a job. buildPlan creates the DistPlanIn and DistPlanOut directories
 * under the job manifest's subdirectory and loads the manifest's work files. It records their
 * count and the worker and batch options, then passes the files to the subclass's buildTask.
 * Subclasses call getNewTaskSerializedPath for numbered task file paths inside DistPlanIn, so
 * buildPlan must run first to set that directory.
 */
package com.aliyun.jindodata.distjob.plan;

import com.aliyun.jindodata.distjob.job.DistJobOptions;
import com.aliyun.jindodata.distjob.job.JindoDistJob;
import com.aliyun.jindodata.distjob.manifest.JobManifest;
import com.aliyun.jindodata.distjob.request.WorkFile;
import com.aliyun.jindodata.distjob.task.DistTask;
import com.aliyun.jindodata.distjob.task.TaskSerialization;
import com.aliyun.jindodata.distjob.util.HadoopUtils;

import java.io.IOException;
import java.util.List;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;

// Serialize work files and bind to DistTask, to dynamically dispatch to each mapper
public abstract class DistJobPlanner<T extends DistTask, OPT extends DistJobOptions> {
  private JindoDistJob theJob;
  protected TaskSerialization<T> taskTaskSerde;
  Path dynamicTaskInDir = null;
  Path dynamicTaskOutDir = null;

  protected FileSystem workFS = null;

  /**
   * Per-planner counter, so names run task_0, task_1, and so on.
   */
  private long taskIndex = 0;

  // work file
  protected long workFileTotal = 0;
  /**
   * This default and batchPerTask are replaced by the job options in buildPlan.
   */
  protected long numWorkers = 5;
  protected long batchPerTask = 5;

  protected static String taskInSubDir = "DistPlanIn";
  protected static String taskOutSubDir = "DistPlanOut";
  /**
   * DistJobRecordReader strips this prefix and parses the rest as a long, so task file names must
   * be the prefix followed only by digits.
   */
  protected static String taskFilePrefix = "task_";

  public static String getTaskFilePrefix() {
    return taskFilePrefix;
  }

  public static String getTaskInSubDir() {
    return taskInSubDir;
  }

  public static String getTaskOutSubDir() {
    return taskOutSubDir;
  }

  public DistJobPlanner(JindoDistJob theJob) {
    this.theJob = theJob;
  }

  public DistJobPlan buildPlan() throws IOException {
    DistJobPlan plan = new DistJobPlan();
    plan.setTheJob(theJob);

    // create workDir for dynamic task
    Path workDir = new Path(theJob.getJobManifest().getJobSubdir());
    Configuration conf = HadoopUtils.getHadoopConf();
    workFS = FileSystem.get(workDir.toUri(), conf);
    try {
      dynamicTaskInDir = new Path(workDir, taskInSubDir);
      workFS.mkdirs(dynamicTaskInDir);

      dynamicTaskOutDir = new Path(workDir, taskOutSubDir);
      workFS.mkdirs(dynamicTaskOutDir);
    } catch (IOException e) {
      // Rethrows with context, keeping the original cause.
      throw new IOException("Failed to init the tmp directory for DistPlan." + e.getMessage(), e);
    }

    JobManifest jobManifest = theJob.getJobManifest();
    jobManifest.load(HadoopUtils.getHadoopConf());
    List<WorkFile> workFiles = jobManifest.getWorkFileList();
    // Lets subclasses size their batching from the number of work files.
    workFileTotal = workFiles.size();
    numWorkers = theJob.getJobOptions().getNumWorkers();
    batchPerTask = theJob.getJobOptions().getBatchPerTask();

    // Set before buildTask receives the options, so tasks see the manifest subdirectory as their
    // temp dir.
    theJob.getJobOptions().setWorkTempDir(jobManifest.getJobSubdir());

    plan.setDistTasks(buildTask(workFiles, (OPT)theJob.getJobOptions()));

    return plan;
  }

  protected Path getNewTaskSerializedPath() {
    // For example, after two calls the third returns DistPlanIn/task_2.
    Path path = new Path(dynamicTaskInDir, taskFilePrefix + taskIndex);
    taskIndex++;
    return path;
  }

  protected abstract List<DistTask> buildTask(List<WorkFile> workFiles, OPT jobOptions) throws IOException;
}
