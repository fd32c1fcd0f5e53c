/*
 * Holds the job type, extra options and trace ID of a batch-job request as plain mutable fields.
 * Each field is null until set. JdoCreateBatchJobRequestProto fills these fields in unpackTo and
 * reads them in pack.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoCreateBatchJobRequest {
    private String jobType = null;
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    public String getTraceID() {
        return traceID;
    }

    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }
}
