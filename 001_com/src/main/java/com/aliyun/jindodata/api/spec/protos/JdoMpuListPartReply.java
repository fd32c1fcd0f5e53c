/*
 * Mutable holder for the pending-upload list that JdoMpuListPartReplyProto carries as a nested
 * buffer.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoMpuListPartReplyProto.
 */
public class JdoMpuListPartReply {
    public JdoObjectUploadInfoList getUploadList() {
        return uploadList;
    }

    public void setUploadList(JdoObjectUploadInfoList uploadList) {
        this.uploadList = uploadList;
    }

    private JdoObjectUploadInfoList uploadList = null;
}
