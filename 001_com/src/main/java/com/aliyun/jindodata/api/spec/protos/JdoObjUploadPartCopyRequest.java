/*
 * Mutable holder for a part-copy request: destination bucket and key, upload id, source bucket,
 * key and version, part number, part size, an MD5 digest string, a begin index and four constraint
 * strings. All accessors store and return values as given, so no field is checked against another,
 * such as beginIndex against partSize. Reference fields default to null and numeric fields to 0.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoObjUploadPartCopyRequestProto. Reference fields start null; pack leaves a null field out of the buffer.
 */
public class JdoObjUploadPartCopyRequest {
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

    public String getSourceBucketName() {
        return sourceBucketName;
    }

    public void setSourceBucketName(String sourceBucketName) {
        this.sourceBucketName = sourceBucketName;
    }

    public String getSourceKey() {
        return sourceKey;
    }

    public void setSourceKey(String sourceKey) {
        this.sourceKey = sourceKey;
    }

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public String getSourceVersionId() {
        return sourceVersionId;
    }

    public void setSourceVersionId(String sourceVersionId) {
        this.sourceVersionId = sourceVersionId;
    }

    public int getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(int partNumber) {
        this.partNumber = partNumber;
    }

    public long getPartSize() {
        return partSize;
    }

    public void setPartSize(long partSize) {
        this.partSize = partSize;
    }

    public String getMd5Digest() {
        return md5Digest;
    }

    public void setMd5Digest(String md5Digest) {
        this.md5Digest = md5Digest;
    }

    public long getBeginIndex() {
        return beginIndex;
    }

    public void setBeginIndex(long beginIndex) {
        this.beginIndex = beginIndex;
    }

    public String getMatchingETagConstraints() {
        return matchingETagConstraints;
    }

    public void setMatchingETagConstraints(String matchingETagConstraints) {
        this.matchingETagConstraints = matchingETagConstraints;
    }

    public String getNonmatchingEtagConstraints() {
        return nonmatchingEtagConstraints;
    }

    public void setNonmatchingEtagConstraints(String nonmatchingEtagConstraints) {
        this.nonmatchingEtagConstraints = nonmatchingEtagConstraints;
    }

    public String getUnmodifiedSinceConstraint() {
        return unmodifiedSinceConstraint;
    }

    public void setUnmodifiedSinceConstraint(String unmodifiedSinceConstraint) {
        this.unmodifiedSinceConstraint = unmodifiedSinceConstraint;
    }

    public String getModifiedSinceConstraint() {
        return modifiedSinceConstraint;
    }

    public void setModifiedSinceConstraint(String modifiedSinceConstraint) {
        this.modifiedSinceConstraint = modifiedSinceConstraint;
    }

    /**
     * Destination fields (bucketName, key) come first and the source pair follows, so bucketName
     * and sourceBucketName must not be swapped when filling a request.
     */
    private String bucketName = null;
    private String key = null;
    private String sourceBucketName = null;
    private String sourceKey = null;
    private String uploadId = null;
    private String sourceVersionId = null;
    /**
     * partNumber is an int and partSize a long. Both start at 0, which a caller cannot tell apart
     * from an explicit 0.
     */
    private int partNumber = 0;
    private long partSize = 0L;
    private String md5Digest = null;
    /**
     * Starts at 0L, the same value as an explicit start at position zero.
     */
    private long beginIndex = 0L;
    /**
     * All four constraints are strings, including the two time-based ones, so any date format is
     * up to the caller. The capitalisation differs, ETag in matchingETagConstraints but Etag in
     * nonmatchingEtagConstraints, and accessor names follow each spelling exactly.
     */
    private String matchingETagConstraints = null;
    private String nonmatchingEtagConstraints = null;
    private String unmodifiedSinceConstraint = null;
    private String modifiedSinceConstraint = null;
}
