/*
 * Mutable holder pairing an object key with an upload id; both start null and are stored exactly
 * as given.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoObjectUploadInfoProto.
 */
public class JdoObjectUploadInfo {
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

    private String key = null;
    private String uploadId = null;
}
