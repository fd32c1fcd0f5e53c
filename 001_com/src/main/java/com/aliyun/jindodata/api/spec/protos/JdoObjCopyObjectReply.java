/*
 * Mutable holder for a copy-object reply: a nested generic reply, ETag, version ID and a
 * last-modified value.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoObjCopyObjectReplyProto. Reference fields start null; pack leaves a null field out of the buffer.
 */
public class JdoObjCopyObjectReply {
    public JdoObjGenericReply getGenericReply() {
        return genericReply;
    }

    public void setGenericReply(JdoObjGenericReply genericReply) {
        this.genericReply = genericReply;
    }

    public String getEtag() {
        return etag;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    private JdoObjGenericReply genericReply = null;
    private String etag = null;
    private String versionId = null;
    /**
     * This is a primitive long, so it starts at 0 and an unset value cannot be told apart from an
     * explicit 0; the code gives no unit.
     */
    private long lastModified = 0L;
}
