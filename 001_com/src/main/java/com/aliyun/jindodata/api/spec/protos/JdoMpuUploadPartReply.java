package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoMpuUploadPartReplyProto. Reference fields start null; pack leaves a null field out of the buffer.
 */
public class JdoMpuUploadPartReply {
    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public JdoObjectPart getPartInfo() {
        return partInfo;
    }

    public void setPartInfo(JdoObjectPart partInfo) {
        this.partInfo = partInfo;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    private String uploadId = null;
    private JdoObjectPart partInfo = null;
    private int retCode = 0;
}
