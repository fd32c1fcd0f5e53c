/*
 * Builds, submits and waits for the single MapReduce job that turns audit log files into a change
 * log. submitJob reaches the ChangeLogJobOptions through the plan's job and reads the audit log
 * directory recursively as input. It writes to the change log path, using ChangeLogMapper and one
 * ChangeLogReducer. It then records the job id, counters, an error code of 0 or -1 and a message
 * in the job's DistJobResult. Failures during submission and completion go into that result;
 * errors from creating the Job or setting its paths are rethrown.
 */
package com.aliyun.jindodata.distapp.hdfschangelog;

import com.aliyun.jindodata.distjob.infra.JindoJobCluster;
import com.aliyun.jindodata.distjob.job.DistJobDescriptor;
import com.aliyun.jindodata.distjob.job.DistJobResult;
import com.aliyun.jindodata.distjob.plan.DistJobPlan;
import com.aliyun.jindodata.distjob.util.HadoopUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.JobStatus;
import org.apache.hadoop.mapreduce.Mapper;
import org.apache.hadoop.mapreduce.lib.input.FileInputFormat;
import org.apache.hadoop.mapreduce.lib.output.FileOutputFormat;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChangeLogJobCluster extends JindoJobCluster {
  private static final Logger LOG = LoggerFactory.getLogger(ChangeLogJobCluster.class);

  @Override
  public String getJobName(String path) {

    // Appends the current local time to the second, so a job on /logs is named "DistDiffSync:
    // /logs" followed by "_yyyy_MM_dd_HH_mm_ss" filled in.
    String timeStamp = new SimpleDateFormat("_yyyy_MM_dd_HH_mm_ss").format(new Date());
    return "DistDiffSync: " + path + timeStamp;
  }

  @Override
  public Class<? extends Mapper> getMapperClass() {
    return ChangeLogMapper.class;
  }

  @Override
  protected void setupMrJob(Job job) {
  }

  @Override
  public void submitJob(DistJobPlan plan) throws IOException {
    DistJobResult result = plan.getTheJob().getJobResult();
    options = plan.getTheJob().getJobOptions();
    ChangeLogJobOptions changeLogJobOptions = (ChangeLogJobOptions)options;

    Configuration conf = changeLogJobOptions.getJobConf();

    Job job = null;
    try {
      job = Job.getInstance(conf);
    } catch  (IOException e) {
      LOG.error("Failed to get job instance " + e.getMessage(), e);
      throw e;
    }

    setupMrJob(job);

    job.setJarByClass(getClass());
    job.setJobName(getJobName(changeLogJobOptions.getAuditLogPath()));
    job.setMapSpeculativeExecution(false);
    job.setReduceSpeculativeExecution(false);

    // input for change log
    try {
      FileInputFormat.addInputPath(job, new Path(changeLogJobOptions.getAuditLogPath()));
      // Audit log files may sit in nested subdirectories; without this the input format does not
      // read the files inside them.
      FileInputFormat.setInputDirRecursive(job, true);

      // output for change log
      Path outputPath = new Path(changeLogJobOptions.getChangeLogPath());
      // FileOutputFormat rejects an output directory that already exists when the job is
      // submitted. That surfaces as an IOException from submit below, so every run needs a fresh
      // change log path.
      FileOutputFormat.setOutputPath(job, outputPath);
    } catch (IOException e) {
      LOG.error("Failed to init job path: " + e.getMessage(), e);
      throw e;
    }

    // Output files take this base name, e.g. dir_change-r-00000 from the single reducer, instead
    // of the default part prefix.
    job.getConfiguration().set("mapreduce.output.basename", "dir_change");

    job.setMapperClass(getMapperClass());
    job.setReducerClass(ChangeLogReducer.class);
    // A single reducer receives every key, so all change lines land in one file and the
    // lastTimestamp key is reduced in one place.
    job.setNumReduceTasks(1);
    job.setMapOutputKeyClass(Text.class);
    job.setMapOutputValueClass(Text.class);

    job.setOutputFormatClass(getOutputFormatClass());

    try {
      job.submit();
    } catch (ClassNotFoundException | InterruptedException e) {
      LOG.warn("Failed to submit job " + e.getMessage(), e);
      if (e instanceof InterruptedException) {
        // Restores the interrupt flag that catching InterruptedException cleared, so the caller
        // can still see it.
        Thread.currentThread().interrupt();
      }
      result.setErrorCode(-1);
      result.setErrorMsg(e.getMessage());
      return;
    } catch (IOException e) {
      result.setErrorCode(-1);
      result.setErrorMsg(e.getMessage());
      return;
    }

    DistJobDescriptor descriptor = new DistJobDescriptor();
    // The id is only recorded after a successful submit; an early return above leaves it unset.
    String jobId = HadoopUtils.getJobApplicationId(job);
    descriptor.setJobId(jobId);
    plan.getTheJob().setJobDescriptor(descriptor);

    boolean jobSucceeded = false;
    try {
      // Blocks until the job ends; true also prints progress to the client log.
      jobSucceeded = job.waitForCompletion(true);
    } catch (ClassNotFoundException | InterruptedException e) {
      LOG.warn("Failed to complete job " + e.getMessage(), e);
      result.setErrorCode(-1);
      result.setErrorMsg(e.getMessage());
      return;
    } catch (IOException e) {
      result.setErrorCode(-1);
      result.setErrorMsg(e.getMessage());
      return;
    } finally {
      // Runs on every exit from the wait, including the early returns above, so the work temp dir
      // is removed whether the job succeeded, failed or threw.
      HadoopUtils.deleteRecursiveNoThrow(conf, new Path(options.getWorkTempDir()));
    }

    // Reached only when the wait returned normally, whether the job succeeded or failed, so
    // counters are recorded in both cases.
    Map<String, Long> jobCounters = HadoopUtils.getJobCounters(job);
    result.setCounters(jobCounters);

    if (!jobSucceeded) {
      result.setErrorCode(-1);
      // If fetching the status also fails, the error message is that exception's message;
      // otherwise the job's failure info becomes the message.
      JobStatus jobStatus = null;
      try {
        jobStatus = job.getStatus();
      } catch (InterruptedException|IOException e) {
        LOG.warn("Failed to get job status " + e.getMessage(), e);
        result.setErrorMsg(e.getMessage());
      }

      if(jobStatus != null) {
        String errorMessage = "The MapReduce job failed: " + jobStatus.getFailureInfo();
        LOG.error(errorMessage);
        result.setErrorMsg(errorMessage);
      }
    } else {
      result.setErrorCode(0);
    }
  }
}
