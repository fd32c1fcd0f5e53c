/*
 * Mutable holder for one object's metadata: storage class, last-modified time, content length and
 * ETag, with plain getters and setters.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoObjObjectMetaProto. Reference fields start null; pack leaves a null field out of the buffer.
 */
public class JdoObjObjectMeta {
    public String getStorageClass() {
        return storageClass;
    }

    public void setStorageClass(String storageClass) {
        this.storageClass = storageClass;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public String getEtag() {
        return etag;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    private String storageClass = null;
    /**
     * Both long fields default to 0L. The code gives no unit for lastModified, and a zero length
     * cannot be told apart from an unset one.
     */
    private long lastModified = 0L;
    private long contentLength = 0L;
    private String etag = null;
}
