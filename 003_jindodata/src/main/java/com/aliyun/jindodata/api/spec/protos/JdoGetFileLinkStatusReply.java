package com.aliyun.jindodata.api.spec.protos;

/**
 * Mutable holder for a link-status reply with a single JdoFileStatusResult, null by default.
 */
public class JdoGetFileLinkStatusReply {
    public JdoFileStatusResult getStatus() {
        return status;
    }

    public void setStatus(JdoFileStatusResult status) {
        this.status = status;
    }

    private JdoFileStatusResult status = null;
}
