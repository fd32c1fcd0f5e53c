/*
 * Mutable holder for the upload ID copied out of, or packed into, a JdoMpuInitReplyProto table.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoMpuInitReplyProto.
 */
public class JdoMpuInitReply {
    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    private String uploadId = null;
}
