/*
 * Holder for an extended status listing reply, carrying one JfsInnerFileStatusList packed and
 * unpacked by JfsListStatusExtReplyProto.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsListStatusExtReply {
    public JfsInnerFileStatusList getStatusList() {
        return statusList;
    }

    public void setStatusList(JfsInnerFileStatusList statusList) {
        this.statusList = statusList;
    }

    private JfsInnerFileStatusList statusList = null;
}
