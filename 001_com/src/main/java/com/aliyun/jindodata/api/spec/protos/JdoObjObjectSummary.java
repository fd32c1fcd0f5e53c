/*
 * Mutable holder describing one listed object: bucket, key, ETag, size, last-modified time,
 * storage class, owner and object type. Getters and setters pass values straight through without
 * checks or copies.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoObjObjectSummaryProto. Reference fields start null; pack leaves a null field out of the buffer.
 */
public class JdoObjObjectSummary {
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

    public String getETag() {
        return eTag;
    }

    public void setETag(String eTag) {
        this.eTag = eTag;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public String getStorageClass() {
        return storageClass;
    }

    public void setStorageClass(String storageClass) {
        this.storageClass = storageClass;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getObjType() {
        return objType;
    }

    public void setObjType(String objType) {
        this.objType = objType;
    }

    /**
     * Reference fields start null and primitive fields start 0, so a summary built without setters
     * reports size 0 and lastModified 0.
     */
    private String bucketName = null;
    private String key = null;
    private String eTag = null;
    /**
     * A long, so sizes beyond the int range fit without overflow.
     */
    private long size = 0L;
    private long lastModified = 0L;
    private String storageClass = null;
    /**
     * owner and objType are plain strings, and nothing here restricts their values.
     */
    private String owner = null;
    private String objType = null;
}
