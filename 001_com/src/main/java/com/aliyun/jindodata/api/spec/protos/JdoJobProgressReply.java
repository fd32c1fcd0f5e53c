/*
 * Holds four strings describing a job (jobId, type, stage and progress), each null until set.
 * Progress is kept as text rather than a number, and the class does no parsing or range check on
 * it.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoJobProgressReplyProto.
 */
public class JdoJobProgressReply {
    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    private String jobId = null;
    private String type = null;
    private String stage = null;
    private String progress = null;
}
