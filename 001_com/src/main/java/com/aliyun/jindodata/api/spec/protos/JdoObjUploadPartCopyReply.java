package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoObjUploadPartCopyReplyProto. Reference fields start null; pack leaves a null field out of the buffer.
 */
public class JdoObjUploadPartCopyReply {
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

    public String getETag() {
        return eTag;
    }

    public void setETag(String eTag) {
        this.eTag = eTag;
    }

    private JdoObjGenericReply genericReply = null;
    private int partNumber = 0;
    private String eTag = null;
}
