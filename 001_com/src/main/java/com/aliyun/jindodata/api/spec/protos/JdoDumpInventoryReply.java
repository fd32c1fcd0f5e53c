/*
 * Plain mutable holder for a job id and a data location, filled by
 * JdoDumpInventoryReplyProto.unpackTo and read by its pack.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoDumpInventoryReply {
    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getDataLocation() {
        return dataLocation;
    }

    public void setDataLocation(String dataLocation) {
        this.dataLocation = dataLocation;
    }

    private String jobId = null;
    private String dataLocation = null;
}
