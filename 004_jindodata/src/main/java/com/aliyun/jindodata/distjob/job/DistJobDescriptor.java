package com.aliyun.jindodata.distjob.job;

/**
 * Identifies a submitted job by its application id, e.g. application_1700000000000_0005.
 */
public class DistJobDescriptor {
  private String jobId;

  public String getJobId() {
    return jobId;
  }

  public void setJobId(String jobId) {
    this.jobId = jobId;
  }
}
