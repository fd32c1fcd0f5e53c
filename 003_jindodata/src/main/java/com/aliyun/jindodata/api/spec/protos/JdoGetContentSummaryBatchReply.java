/*
 * Plain object form of a batch content-summary reply: state, job ID, next continuation token, a
 * truncated flag and the result list. The strings and the list start null and truncated starts
 * false. These match what JdoGetContentSummaryBatchReplyProto reads back for absent slots.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetContentSummaryBatchReply {
  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

  public String getJobId() {
    return jobId;
  }

  public void setJobId(String jobId) {
    this.jobId = jobId;
  }

  public String getNextContinuationToken() {
    return nextContinuationToken;
  }

  public void setNextContinuationToken(String nextContinuationToken) {
    this.nextContinuationToken = nextContinuationToken;
  }

  public boolean getTruncated() {
    return truncated;
  }

  public void setTruncated(boolean truncated) {
    this.truncated = truncated;
  }

  public JdoGetContentSummaryBatchResultInfoList getResultList() {
    return resultList;
  }

  public void setResultList(JdoGetContentSummaryBatchResultInfoList resultList) {
    this.resultList = resultList;
  }

  private String state = null;
  private String jobId = null;
  private String nextContinuationToken = null;
  private boolean truncated = false;
  /**
   * Left null, the list becomes an absent slot when packed.
   */
  private JdoGetContentSummaryBatchResultInfoList resultList = null;
}
