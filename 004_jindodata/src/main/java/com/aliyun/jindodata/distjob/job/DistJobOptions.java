/*
 * Mutable holder of dist job settings, created around a Hadoop Configuration and then filled
 * through setters. Apart from taskTimeout and the empty Hadoop configuration map, every field
 * starts at its Java default until set.
 */
package com.aliyun.jindodata.distjob.job;

import com.aliyun.jindodata.distjob.request.WorkDir;

import java.util.HashMap;

import org.apache.hadoop.conf.Configuration;

/**
 * dist job options.
 */
public class DistJobOptions {

  /**
   * Stored as given; getJobConf returns this same object.
   */
  private Configuration jobConf;
  private WorkDir workDir;
  private String workTempDir;
  /**
   * Worker and batch counts stay 0 until set, and setters do no validation, so any value including
   * negatives is kept.
   */
  private int numWorkers;
  private int batchPerJob;
  private int batchPerTask;
  private boolean ignoreFailures;
  private String queue;
  /**
   * The only field besides the map that is initialised here; this value holds unless
   * setTaskTimeout is called.
   */
  private long taskTimeout = 60000000L;
  private boolean enableCMS;
  /**
   * Starts empty; getHadoopConfMap returns this map itself, so callers can add entries in place,
   * while setHadoopConfMap swaps in another map.
   */
  private HashMap<String, String> hadoopConfMap = new HashMap<>();

  public DistJobOptions(Configuration conf) {
    jobConf = conf;
  }

  public Configuration getJobConf() {
    return jobConf;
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

  public WorkDir getWorkDir() {
    return workDir;
  }

  public void setWorkDir(WorkDir workDir) {
    this.workDir = workDir;
  }

  public String getWorkTempDir() {
    return workTempDir;
  }

  public void setWorkTempDir(String workTempDir) {
    this.workTempDir = workTempDir;
  }

  public int getNumWorkers() {
    return numWorkers;
  }

  public void setNumWorkers(int numWorkers) {
    this.numWorkers = numWorkers;
  }

  public boolean isIgnoreFailures() {
    return ignoreFailures;
  }

  public void setIgnoreFailures(boolean ignoreFailures) {
    this.ignoreFailures = ignoreFailures;
  }

  public boolean isEnableCMS(){
    return enableCMS;
  }

  public void setEnableCMS(boolean enableCMS){
    this.enableCMS = enableCMS;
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

  public HashMap<String, String> getHadoopConfMap() {
    return hadoopConfMap;
  }

  public void setHadoopConfMap(HashMap<String, String> hadoopConfMap) {
    this.hadoopConfMap = hadoopConfMap;
  }
}
