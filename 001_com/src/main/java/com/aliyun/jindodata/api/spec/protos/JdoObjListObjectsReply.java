/*
 * Mutable holder for one page of an object listing: the generic reply, object summaries, common
 * prefixes, the echoed query values and the paging state in nextMarker and isTruncated. Every
 * accessor stores or returns the reference itself, without copying or checks. Primitive fields
 * default to false and 0, and every reference field defaults to null.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoObjListObjectsReplyProto. Reference fields start null; pack leaves a null field out of the buffer.
 */
public class JdoObjListObjectsReply {
    /**
     * The package-qualified names point at classes in this same package, so they mean exactly what
     * the short names would.
     */
    public com.aliyun.jindodata.api.spec.protos.JdoObjGenericReply getGenericReply() {
        return genericReply;
    }

    public void setGenericReply(com.aliyun.jindodata.api.spec.protos.JdoObjGenericReply genericReply) {
        this.genericReply = genericReply;
    }

    public com.aliyun.jindodata.api.spec.protos.JdoObjObjectSummaryList getObjectSummaries() {
        return objectSummaries;
    }

    public void setObjectSummaries(com.aliyun.jindodata.api.spec.protos.JdoObjObjectSummaryList objectSummaries) {
        this.objectSummaries = objectSummaries;
    }

    public String[] getCommonPrefixes() {
        return commonPrefixes;
    }

    public void setCommonPrefixes(String[] commonPrefixes) {
        this.commonPrefixes = commonPrefixes;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getNextMarker() {
        return nextMarker;
    }

    public void setNextMarker(String nextMarker) {
        this.nextMarker = nextMarker;
    }

    public boolean getIsTruncated() {
        return isTruncated;
    }

    public void setIsTruncated(boolean isTruncated) {
        this.isTruncated = isTruncated;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getMarker() {
        return marker;
    }

    public void setMarker(String marker) {
        this.marker = marker;
    }

    public int getMaxKeys() {
        return maxKeys;
    }

    public void setMaxKeys(int maxKeys) {
        this.maxKeys = maxKeys;
    }

    public String getDelimiter() {
        return delimiter;
    }

    public void setDelimiter(String delimiter) {
        this.delimiter = delimiter;
    }

    public String getEncodingType() {
        return encodingType;
    }

    public void setEncodingType(String encodingType) {
        this.encodingType = encodingType;
    }

    private com.aliyun.jindodata.api.spec.protos.JdoObjGenericReply genericReply = null;
    /**
     * Summaries sit inside a nested list holder rather than a bare array, while the common
     * prefixes below are a plain String array.
     */
    private com.aliyun.jindodata.api.spec.protos.JdoObjObjectSummaryList objectSummaries = null;
    private String[] commonPrefixes = null;
    private String bucketName = null;
    /**
     * Null until set. No accessor ties it to isTruncated, so the two can disagree if they are set
     * separately.
     */
    private String nextMarker = null;
    private boolean isTruncated = false;
    private String prefix = null;
    private String marker = null;
    /**
     * 0 is both the default and a possible explicit value, so an unset maxKeys reads the same as a
     * set 0.
     */
    private int maxKeys = 0;
    private String delimiter = null;
    private String encodingType = null;
}
