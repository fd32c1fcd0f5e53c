/*
 * Carries change-log settings from the request to the job. The audit log path becomes the input
 * and the change log path the output in ChangeLogJobCluster. populateJobParams copies the change
 * log path and both batch times into the Hadoop Configuration under plain keys, where
 * ChangeLogMapper reads lastBatchTime.
 */
package com.aliyun.jindodata.distapp.hdfschangelog;

import com.aliyun.jindodata.distjob.job.DistJobOptions;

import org.apache.hadoop.conf.Configuration;

public class ChangeLogJobOptions extends DistJobOptions {
  private String auditLogPath;
  private String changeLogPath;
  private long batchTime;
  /**
   * Epoch milliseconds; the mapper drops audit entries at or before this time.
   */
  private long lastBatchTime;

  public String getAuditLogPath() {
    return auditLogPath;
  }

  public void setAuditLogPath(String path) {
    this.auditLogPath = path;
  }

  public String getChangeLogPath() {
    return changeLogPath;
  }

  public void setChangeLogPath(String changeLogPath) {
    this.changeLogPath = changeLogPath;
  }

  public long getBatchTime() {
    return batchTime;
  }

  public void setBatchTime(long batchTime) {
    this.batchTime = batchTime;
  }

  public long getLastBatchTime() {
    return lastBatchTime;
  }

  public void setLastBatchTime(long lastBatchTime) {
    this.lastBatchTime = lastBatchTime;
  }

  public ChangeLogJobOptions(Configuration conf) { super(conf); }

  /**
   * Copies the current field values, so it must run after the setters; a later setter leaves the
   * configuration unchanged.
   */
  public void populateJobParams() {
    Configuration conf = getJobConf();

    conf.set("changeLogPath", changeLogPath);
    conf.setLong("batchTime", batchTime);
    conf.setLong("lastBatchTime", lastBatchTime);
  }
}
