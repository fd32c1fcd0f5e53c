package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoObjGetSimplifiedObjectMetaRequestProto. Reference fields start null; pack leaves a null field out of the buffer.
 */
public class JdoObjGetSimplifiedObjectMetaRequest {
    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    private String bucketName = null;
    private String key = null;
    private String versionId = null;
}
