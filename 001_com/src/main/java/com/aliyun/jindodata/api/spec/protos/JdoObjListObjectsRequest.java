/*
 * Mutable holder for an object-listing query: bucket, key, version id, prefix, marker, page size,
 * delimiter and encoding type. Each setter stores its argument as given and each getter returns
 * it, with no validation across fields.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoObjListObjectsRequestProto. Reference fields start null; pack leaves a null field out of the buffer.
 */
public class JdoObjListObjectsRequest {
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

    private String bucketName = null;
    private String key = null;
    /**
     * Unlike the multipart listing request, this holder also carries a version id; like every
     * string field here, it stays null until set.
     */
    private String versionId = null;
    private String prefix = null;
    private String marker = null;
    /**
     * A primitive with default 0, so there is no null state to mark the page size as unset.
     */
    private int maxKeys = 0;
    private String delimiter = null;
    private String encodingType = null;
}
