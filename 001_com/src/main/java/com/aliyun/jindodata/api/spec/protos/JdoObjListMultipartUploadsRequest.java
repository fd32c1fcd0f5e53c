/*
 * Mutable holder for the query of a multipart-upload listing: bucket, key, delimiter, page size,
 * the two continuation markers and an encoding type. No accessor validates a value or checks that
 * the fields fit together.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoObjListMultipartUploadsRequestProto. Reference fields start null; pack leaves a null field out of the buffer.
 */
public class JdoObjListMultipartUploadsRequest {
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

    public String getDelimiter() {
        return delimiter;
    }

    public void setDelimiter(String delimiter) {
        this.delimiter = delimiter;
    }

    public int getMaxUploads() {
        return maxUploads;
    }

    public void setMaxUploads(int maxUploads) {
        this.maxUploads = maxUploads;
    }

    public String getKeyMarker() {
        return keyMarker;
    }

    public void setKeyMarker(String keyMarker) {
        this.keyMarker = keyMarker;
    }

    public String getUploadIdMarker() {
        return uploadIdMarker;
    }

    public void setUploadIdMarker(String uploadIdMarker) {
        this.uploadIdMarker = uploadIdMarker;
    }

    public String getEncodingType() {
        return encodingType;
    }

    public void setEncodingType(String encodingType) {
        this.encodingType = encodingType;
    }

    private String bucketName = null;
    private String key = null;
    private String delimiter = null;
    /**
     * An int starting at 0; the holder keeps no separate flag recording whether it was set, so an
     * explicit 0 looks the same as an unset value.
     */
    private int maxUploads = 0;
    private String keyMarker = null;
    private String uploadIdMarker = null;
    private String encodingType = null;
}
