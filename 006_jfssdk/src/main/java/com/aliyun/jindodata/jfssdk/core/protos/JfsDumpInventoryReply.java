/*
 * Mutable holder for the job ID and data location of an inventory dump reply, both null until set,
 * which JfsDumpInventoryReplyProto packs and unpacks.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsDumpInventoryReply {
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
