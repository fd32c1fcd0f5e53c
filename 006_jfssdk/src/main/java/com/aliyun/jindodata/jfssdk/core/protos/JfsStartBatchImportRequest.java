/*
 * Mutable holder for a start-batch-import request: a job id string and optional extra options,
 * both null until set, packed and unpacked by JfsStartBatchImportRequestProto.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsStartBatchImportRequest {
    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public JfsExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private String jobId = null;
    private JfsExtraOptionsList extraOptionsList = null;
}
