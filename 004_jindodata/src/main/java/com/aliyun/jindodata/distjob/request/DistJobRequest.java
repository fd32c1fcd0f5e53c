package com.aliyun.jindodata.distjob.request;

import com.aliyun.jindodata.distjob.job.DistJobOptions;

import java.util.List;
import java.util.Random;

import org.apache.hadoop.conf.Configured;
import org.apache.hadoop.fs.Path;

/**
 * DistTool request base class.
 * all distTool Request can extend this base class.
 */
public abstract class DistJobRequest extends Configured {
  /**
   * Every distTool request should have an jobId,
   * jobId is used to identity every request.
   * A random jobId is assigned when the request is created.
   */
  protected String jobId;
  /**
   * distTool task put snapshot info and job info
   * into this dir.
   */
  private String workTempDir;
  /**
   * The number of workers in a cluster.
   */
  private int numWorkers;
  /**
   * The maximum number of files that can be processed per job.
   */
  private int batchPerJob;
  /**
   * The maximum number of files in a taskFile.
   */
  private int batchPerTask;
  /**
   * Whether the job uses CMS.
   */
  private boolean enableCMS;
  /**
   * Whether to ignore errors to the worker-job.
   * If it is set to true, the worker job will record the file
   * information that fails to be processed,
   * not terminate the job abnormally, and continue to execute the following tasks.
   */
  private boolean ignoreFailures;
  /**
   * Path of the include file.
   */
  private String includeMatcherFile;
  /**
   * Path of the exclude file.
   */
  private String excludeMatcherFile;
  /**
   * Used to filter the list of files/directories.
   * it will be parsed from includeMatcherFile, if
   * includeMatcherFile is set.
   */
  private WorkFileMatcher includeMatcher;
  /**
   * Used to filter the list of files/directories.
   * it will be parsed from excludeMatcherFile, if
   * excludeMatcherFile is set.
   */
  private WorkFileMatcher excludeMatcher;
  /**
   * YARN queue.
   */
  private String queue;
  /**
   * task timeout.
   */
  private long taskTimeout;

  /**
   * Defaults for a new request. jobId is a random int and may be negative, so the default work dir
   * can be "/tmp/-1234567". Callers override these defaults through the setters.
   */
  public DistJobRequest() {
    this.jobId = String.valueOf(new Random().nextInt());
    this.workTempDir = "/tmp/" + jobId;
    this.numWorkers = 10;
    this.batchPerJob = 10000;
    this.batchPerTask = 10;
    this.enableCMS = false;
    this.ignoreFailures = false;
    this.includeMatcherFile = null;
    this.excludeMatcherFile = null;
    this.includeMatcher = null;
    this.excludeMatcher = null;
    this.queue = null;
    // Stored as given. Read back through getTaskTimeOut.
    this.taskTimeout = 60000000L;
  }

  /**
   * Each subclass turns its own fields into one or more job option sets.
   */
  public abstract List<DistJobOptions> buildJobOptions();

  public int getNumWorkers() {
    return numWorkers;
  }

  public void setNumWorkers(int numWorkers) {
    this.numWorkers = numWorkers;
  }

  public String getQueue() {
    return queue;
  }

  public void setQueue(String queue) {
    this.queue = queue;
  }

  public long getTaskTimeOut() {
    return taskTimeout;
  }

  public void setTaskTimeout(long taskTimeout) {
    this.taskTimeout = taskTimeout;
  }

  public int getBatchPerJob() {
    return batchPerJob;
  }

  public void setBatchPerJob(int batchPerJob) {
    this.batchPerJob = batchPerJob;
  }

  public int getBatchPerTask() {
    return batchPerTask;
  }

  public void setBatchPerTask(int batchPerTask) {
    this.batchPerTask = batchPerTask;
  }

  public String getWorkTempDir() {
    return workTempDir;
  }

  public void setWorkTempDir(String workTempDir) {
    // Always appends jobId to the given base, so setWorkTempDir("/data/tmp") stores
    // "/data/tmp/<jobId>". Repeated calls do not stack, because the stored value is built from the
    // argument.
    this.workTempDir = new Path(workTempDir, jobId).toString();
  }

  public boolean isEnableCMS() {
    return enableCMS;
  }

  public void setEnableCMS(boolean enableCMS) {
    this.enableCMS = enableCMS;
  }

  public boolean isIgnoreFailures() {
    return ignoreFailures;
  }

  public void setIgnoreFailures(boolean ignoreFailures) {
    this.ignoreFailures = ignoreFailures;
  }

  public String getIncludeMatcherFile() {
    return includeMatcherFile;
  }

  public void setIncludeMatcherFile(String includeMatcherFile) {
    this.includeMatcherFile = includeMatcherFile;
  }

  public String getExcludeMatcherFile() {
    return excludeMatcherFile;
  }

  public void setExcludeMatcherFile(String excludeMatcherFile) {
    this.excludeMatcherFile = excludeMatcherFile;
  }

  public WorkFileMatcher getIncludeMatcher() {
    return includeMatcher;
  }

  public void setIncludeMatcher(WorkFileMatcher includeMatcher) {
    this.includeMatcher = includeMatcher;
  }

  public WorkFileMatcher getExcludeMatcher() {
    return excludeMatcher;
  }

  public void setExcludeMatcher(WorkFileMatcher excludeMatcher) {
    this.excludeMatcher = excludeMatcher;
  }
}
