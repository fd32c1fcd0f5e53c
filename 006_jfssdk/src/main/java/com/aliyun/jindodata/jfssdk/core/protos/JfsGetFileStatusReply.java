package com.aliyun.jindodata.jfssdk.core.protos;

/**
 * Plain holder for one decoded file status result, null until set by unpackTo or a caller.
 */
public class JfsGetFileStatusReply {
    public JfsFileStatusResult getStatus() {
        return status;
    }

    public void setStatus(JfsFileStatusResult status) {
        this.status = status;
    }

    private JfsFileStatusResult status = null;
}
