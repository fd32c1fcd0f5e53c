/*
 * Mutable holder for a bucket name and object key, which the table's unpackTo fills and its pack
 * method reads back.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoObjInitMultipartUploadRequestProto.
 */
public class JdoObjInitMultipartUploadRequest {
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

    private String bucketName = null;
    private String key = null;
}
