package com.aliyun.jindodata.jfssdk.core.protos;

/**
 * Auto generated file from flatbuf schema.
 * DO NOT EDIT
 */
public class JfsJobProgressRequest {
  private String jobId = null;
  private JfsExtraOptionsList extraOptionsList = null;
  public String getJobId() { return jobId; }
  public void setJobId(String jobId) { this.jobId = jobId; }
  public JfsExtraOptionsList getExtraOptionsList() { return extraOptionsList; }
  public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) { this.extraOptionsList = extraOptionsList; }
}
