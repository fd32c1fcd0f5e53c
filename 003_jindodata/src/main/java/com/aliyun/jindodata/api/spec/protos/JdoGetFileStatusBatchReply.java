/*
 * Mutable holder for a batch file-status reply: a state string, a job id, a continuation token, a
 * truncation flag and a nested result list. JdoGetFileStatusBatchReplyProto.unpackTo fills it from
 * a buffer, and pack serializes it back.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetFileStatusBatchReply {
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

    public JdoGetFileStatusBatchResultInfoList getResultList() {
        return resultList;
    }

    public void setResultList(JdoGetFileStatusBatchResultInfoList resultList) {
        this.resultList = resultList;
    }

    private String state = null;
    private String jobId = null;
    private String nextContinuationToken = null;
    /**
     * Starts false, which is also what the buffer reader reports when the flag was never written.
     */
    private boolean truncated = false;
    private JdoGetFileStatusBatchResultInfoList resultList = null;
}
