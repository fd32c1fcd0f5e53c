/*
 * Mutable holder for a reduced metadata reply: a nested generic reply, ETag, size, last-modified
 * value and version ID.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoObjGetSimplifiedObjectMetaReplyProto. Reference fields start null; pack leaves a null field out of the buffer.
 */
public class JdoObjGetSimplifiedObjectMetaReply {
    public JdoObjGenericReply getGenericReply() {
        return genericReply;
    }

    public void setGenericReply(JdoObjGenericReply genericReply) {
        this.genericReply = genericReply;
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

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    private JdoObjGenericReply genericReply = null;
    private String eTag = null;
    /**
     * size and lastModified are primitive longs starting at 0, so a zero-byte object and a field
     * never set look the same; the code gives no unit for lastModified.
     */
    private long size = 0L;
    private long lastModified = 0L;
    private String versionId = null;
}
