/*
 * Mutable holder for a complete-upload reply: a nested JdoObjGenericReply plus bucket, key,
 * location, ETag and version strings. Setters keep the given references, with no copy or check.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoObjCompleteMultipartUploadReplyProto. Reference fields start null; pack leaves a null field out of the buffer.
 */
public class JdoObjCompleteMultipartUploadReply {
    public JdoObjGenericReply getGenericReply() {
        return genericReply;
    }

    public void setGenericReply(JdoObjGenericReply genericReply) {
        this.genericReply = genericReply;
    }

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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getETag() {
        return eTag;
    }

    public void setETag(String eTag) {
        this.eTag = eTag;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    /**
     * The nested reply is shared, not copied, so changes made to the passed object after
     * setGenericReply show through getGenericReply.
     */
    private JdoObjGenericReply genericReply = null;
    /**
     * The strings start null, so the getter for any field never set returns null.
     */
    private String bucketName = null;
    private String key = null;
    private String location = null;
    private String eTag = null;
    private String versionId = null;
}
