/*
 * Plain mutable holder for a batch rename reply, filled by JdoRenameBatchReplyProto.unpackTo and
 * serialized by its pack method.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoRenameBatchReply {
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

    public JdoRenameBatchResultInfoList getResultList() {
        return resultList;
    }

    public void setResultList(JdoRenameBatchResultInfoList resultList) {
        this.resultList = resultList;
    }

    /**
     * These defaults match what unpacking an absent field gives. pack writes a null string or
     * result list as an absent field, so the two round-trip unchanged.
     */
    private String state = null;
    private String jobId = null;
    private String nextContinuationToken = null;
    private boolean truncated = false;
    private JdoRenameBatchResultInfoList resultList = null;
}
