/*
 * Mutable holder for the result of uploading one part: the generic reply, part number, part size
 * and ETag, all stored as given.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoObjUploadPartReplyProto. Reference fields start null; pack leaves a null field out of the buffer.
 */
public class JdoObjUploadPartReply {
    public JdoObjGenericReply getGenericReply() {
        return genericReply;
    }

    public void setGenericReply(JdoObjGenericReply genericReply) {
        this.genericReply = genericReply;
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

    public String getETag() {
        return eTag;
    }

    public void setETag(String eTag) {
        this.eTag = eTag;
    }

    private JdoObjGenericReply genericReply = null;
    private int partNumber = 0;
    /**
     * partSize is a long while partNumber is an int. Both default to 0, and eTag stays null until
     * its setter runs.
     */
    private long partSize = 0L;
    private String eTag = null;
}
