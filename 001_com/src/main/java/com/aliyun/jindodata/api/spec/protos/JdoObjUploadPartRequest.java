/*
 * Mutable holder naming one part of a multipart upload: bucket, key, upload id, part number and an
 * MD5 digest string. It holds no byte array or stream, only identifiers and the digest.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoObjUploadPartRequestProto. Reference fields start null; pack leaves a null field out of the buffer.
 */
public class JdoObjUploadPartRequest {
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

    public int getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(int partNumber) {
        this.partNumber = partNumber;
    }

    public String getMd5Digest() {
        return md5Digest;
    }

    public void setMd5Digest(String md5Digest) {
        this.md5Digest = md5Digest;
    }

    private String bucketName = null;
    private String key = null;
    private String uploadId = null;
    /**
     * Defaults to 0, and the holder does not check the value against any range.
     */
    private int partNumber = 0;
    /**
     * Kept as a string, so the caller chooses the digest's encoding.
     */
    private String md5Digest = null;
}
