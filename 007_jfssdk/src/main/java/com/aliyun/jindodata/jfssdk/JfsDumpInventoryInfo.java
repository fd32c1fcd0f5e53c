/*
 * Carries a job id and a data location; both start null and the setters accept null, so readers
 * must check before use.
 */
package com.aliyun.jindodata.jfssdk;

public class JfsDumpInventoryInfo {
  private String jobId = null;
  private String dataLocation = null;

  public String getJobId() {
    return this.jobId;
  }

  public void setJobId(String jobId) {
    this.jobId = jobId;
  }

  public String getDataLocation() {
    return this.dataLocation;
  }

  public void setDataLocation(String dataLocation) {
    this.dataLocation = dataLocation;
  }
}
