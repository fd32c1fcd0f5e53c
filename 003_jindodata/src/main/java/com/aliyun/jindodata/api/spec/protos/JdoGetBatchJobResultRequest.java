/*
 * Plain holder for a batch-job result request: a job ID, a continuation token and a trace ID, each
 * null until set; JdoGetBatchJobResultRequestProto copies all three to and from a flat buffer.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetBatchJobResultRequest {
  public String getJobId() {
    return jobId;
  }

  public void setJobId(String jobId) {
    this.jobId = jobId;
  }

  public String getContinuationToken() {
    return continuationToken;
  }

  public void setContinuationToken(String continuationToken) {
    this.continuationToken = continuationToken;
  }

  public String getTraceID() {
    return traceID;
  }

  public void setTraceID(String traceID) {
    this.traceID = traceID;
  }

  private String jobId = null;
  private String continuationToken = null;
  private String traceID = null;
}
