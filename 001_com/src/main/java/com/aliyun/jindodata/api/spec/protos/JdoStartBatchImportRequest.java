/*
 * Plain mutable holder for a batch-import request: a job id and an extra-options list. Both are
 * null until set, and JdoStartBatchImportRequestProto.unpackTo fills them.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoStartBatchImportRequest {
  public String getJobId() {
    return jobId;
  }

  public void setJobId(String jobId) {
    this.jobId = jobId;
  }

  public JdoExtraOptionsList getExtraOptionsList() {
    return extraOptionsList;
  }

  public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
    this.extraOptionsList = extraOptionsList;
  }

  private String jobId = null;
  private JdoExtraOptionsList extraOptionsList = null;
}
