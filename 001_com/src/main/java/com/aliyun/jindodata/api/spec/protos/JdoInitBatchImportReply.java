/*
 * Plain mutable holder for the four string values of a batch-import initialization reply, a job id
 * and three locations, which JdoInitBatchImportReplyProto fills in unpackTo and reads in pack.
 * Every field starts as null, and pack leaves a null field out of the encoded table.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoInitBatchImportReply {
    private String jobId = null;
    private String manifestLocation = null;
    private String errInfoLocation = null;
    private String dataLocation = null;

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getManifestLocation() {
        return manifestLocation;
    }

    public void setManifestLocation(String manifestLocation) {
        this.manifestLocation = manifestLocation;
    }

    public String getErrInfoLocation() {
        return errInfoLocation;
    }

    public void setErrInfoLocation(String errInfoLocation) {
        this.errInfoLocation = errInfoLocation;
    }

    public String getDataLocation() {
        return dataLocation;
    }

    public void setDataLocation(String dataLocation) {
        this.dataLocation = dataLocation;
    }
}
