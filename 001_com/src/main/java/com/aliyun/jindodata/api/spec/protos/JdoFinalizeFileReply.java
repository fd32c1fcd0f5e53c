/*
 * Holds the decoded results of finalizing a file: request id, etag, two CRC64 strings, version id,
 * upload id and the object part list, all as plain fields read and written through getters and
 * setters.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoFinalizeFileReply {
    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getEtag() {
        return etag;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public String getCrc64() {
        return crc64;
    }

    public void setCrc64(String crc64) {
        this.crc64 = crc64;
    }

    public String getClientCrc64() {
        return clientCrc64;
    }

    public void setClientCrc64(String clientCrc64) {
        this.clientCrc64 = clientCrc64;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public JdoObjectPartList getObjectPartList() {
        return objectPartList;
    }

    public void setObjectPartList(JdoObjectPartList objectPartList) {
        this.objectPartList = objectPartList;
    }
    /**
     * Every field starts as null; JdoFinalizeFileReplyProto.pack writes no field for a null value
     * and unpack sets null for any field missing from the buffer, so null means "not present".
     */
    private String requestId = null;
    private String etag = null;
    private String crc64 = null;
    private String clientCrc64 = null;
    private String versionId = null;
    private String uploadId = null;
    private JdoObjectPartList objectPartList = null;

}
