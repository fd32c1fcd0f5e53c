package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoJobProgressRequestProto. Reference fields start null; pack leaves a null field out of the buffer.
 */
public class JdoJobProgressRequest {
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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

    private String type = null;
    private String jobId = null;
    private JdoExtraOptionsList extraOptionsList = null;
}
