/*
 * Mutable holder for one page of a multipart-upload listing: the generic reply, the echoed query
 * values, the next-page markers, the truncation flag and the nested upload and prefix collections.
 * Getters return the stored references themselves, so a caller that changes a returned array or
 * list changes this object. The primitive fields fall back to 0 and false rather than null, so an
 * unset maxUploads cannot be told apart from an explicit 0.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoObjListMultipartUploadsReplyProto. Reference fields start null; pack leaves a null field out of the buffer.
 */
public class JdoObjListMultipartUploadsReply {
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

    public String getKeyMarker() {
        return keyMarker;
    }

    public void setKeyMarker(String keyMarker) {
        this.keyMarker = keyMarker;
    }

    public String getDelimiter() {
        return delimiter;
    }

    public void setDelimiter(String delimiter) {
        this.delimiter = delimiter;
    }

    public String getUploadIdMarker() {
        return uploadIdMarker;
    }

    public void setUploadIdMarker(String uploadIdMarker) {
        this.uploadIdMarker = uploadIdMarker;
    }

    public String getNextKeyMarker() {
        return nextKeyMarker;
    }

    public void setNextKeyMarker(String nextKeyMarker) {
        this.nextKeyMarker = nextKeyMarker;
    }

    public String getNextUploadIdMarker() {
        return nextUploadIdMarker;
    }

    public void setNextUploadIdMarker(String nextUploadIdMarker) {
        this.nextUploadIdMarker = nextUploadIdMarker;
    }

    public int getMaxUploads() {
        return maxUploads;
    }

    public void setMaxUploads(int maxUploads) {
        this.maxUploads = maxUploads;
    }

    public boolean getIsTruncated() {
        return isTruncated;
    }

    public void setIsTruncated(boolean isTruncated) {
        this.isTruncated = isTruncated;
    }

    public JdoObjectUploadInfoList getMultipartUploads() {
        return multipartUploads;
    }

    public void setMultipartUploads(JdoObjectUploadInfoList multipartUploads) {
        this.multipartUploads = multipartUploads;
    }

    public String[] getCommonPrefixes() {
        return commonPrefixes;
    }

    public void setCommonPrefixes(String[] commonPrefixes) {
        this.commonPrefixes = commonPrefixes;
    }

    private JdoObjGenericReply genericReply = null;
    private String bucketName = null;
    private String key = null;
    private String keyMarker = null;
    private String delimiter = null;
    private String uploadIdMarker = null;
    private String nextKeyMarker = null;
    private String nextUploadIdMarker = null;
    private int maxUploads = 0;
    /**
     * Defaults to false, the same value an unset flag would hold, so a reply built without calling
     * the setter reads as not truncated.
     */
    private boolean isTruncated = false;
    /**
     * Nested holder whose own uploads array carries the entries; a null here is distinct from a
     * list holding an empty array.
     */
    private JdoObjectUploadInfoList multipartUploads = null;
    /**
     * Plain string array, null until set; neither accessor copies it.
     */
    private String[] commonPrefixes = null;
}
