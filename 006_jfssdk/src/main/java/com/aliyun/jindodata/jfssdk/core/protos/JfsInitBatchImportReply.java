/*
 * Holds the unpacked form of a reply with four strings (a job id plus manifest, error-info and
 * data locations), all null until set. JfsInitBatchImportReplyProto fills it in unpackTo and reads
 * it in pack, where a null field is simply left out of the table.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsInitBatchImportReply {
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

    private String jobId = null;
    private String manifestLocation = null;
    private String errInfoLocation = null;
    private String dataLocation = null;
}
