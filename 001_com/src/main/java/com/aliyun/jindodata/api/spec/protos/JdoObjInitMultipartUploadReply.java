/*
 * Mutable holder for an init-upload reply: a nested generic reply plus the bucket, key and new
 * upload ID.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoObjInitMultipartUploadReplyProto. Reference fields start null; pack leaves a null field out of the buffer.
 */
public class JdoObjInitMultipartUploadReply {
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

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    private JdoObjGenericReply genericReply = null;
    private String bucketName = null;
    private String key = null;
    /**
     * Starts null and stays null until setUploadId is called; setters keep the given reference
     * with no check, so an empty string is stored as is.
     */
    private String uploadId = null;
}
