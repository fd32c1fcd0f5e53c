/*
 * Groups four string values for a batch import job: its job id and its manifest, error-info and
 * data locations. All start null and are plain getter and setter pairs with no validation, so
 * readers must allow for any of them being unset.
 */
package com.aliyun.jindodata.jfssdk;

public class JfsBatchImportInfo {
  private String jobId = null;
  private String manifestLocation = null;
  private String errInfoLocation = null;
  private String dataLocation = null;

  public String getJobId() {
    return jobId;
  }

  public void setJobId(String jobId) {
    this.jobId = jobId;
  }

  public String getManifestLocation() {
    return manifestLocation;
  }

  public void setManifestLocation(String manifestLocation) {
    this.manifestLocation = manifestLocation;
  }

  public String getErrInfoLocation() {
    return errInfoLocation;
  }

  public void setErrInfoLocation(String errInfoLocation) {
    this.errInfoLocation = errInfoLocation;
  }

  public String getDataLocation() {
    return dataLocation;
  }

  public void setDataLocation(String dataLocation) {
    this.dataLocation = dataLocation;
  }
}
