/*
 * Mutable holder for the reply to a batched directory listing: a state string, job ID,
 * continuation token, truncated flag and result list, each set and read through its own accessor
 * pair.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoListDirBatchReply {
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

    public JdoListDirBatchResultInfoList getResultList() {
        return resultList;
    }

    public void setResultList(JdoListDirBatchResultInfoList resultList) {
        this.resultList = resultList;
    }

    private String state = null;
    private String jobId = null;
    private String nextContinuationToken = null;
    /**
     * As a primitive, truncated cannot be null and reads false until set, while the other fields
     * stay null.
     */
    private boolean truncated = false;
    private JdoListDirBatchResultInfoList resultList = null;
}
