/*
 * Plain holder for one decoded extended file status result, null until set by unpackTo or a
 * caller.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsGetFileStatusExtReply {
    public JfsInnerFileStatusResult getStatus() {
        return status;
    }

    public void setStatus(JfsInnerFileStatusResult status) {
        this.status = status;
    }

    private JfsInnerFileStatusResult status = null;
}
