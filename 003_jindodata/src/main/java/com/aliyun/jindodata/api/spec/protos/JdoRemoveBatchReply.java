/*
 * Mutable holder for a batch-remove reply in unpacked form: state, job ID, next continuation
 * token, truncated flag and result list. JdoRemoveBatchReplyProto converts it to and from a
 * buffer.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoRemoveBatchReply {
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

  public JdoRemoveBatchResultInfoList getResultList() {
    return resultList;
  }

  public void setResultList(JdoRemoveBatchResultInfoList resultList) {
    this.resultList = resultList;
  }

  private String state = null;
  private String jobId = null;
  private String nextContinuationToken = null;
  /**
   * False matches what truncated() returns for an absent slot, so an unset flag comes back
   * unchanged after pack and unpack.
   */
  private boolean truncated = false;
  private JdoRemoveBatchResultInfoList resultList = null;
}
