/*
 * Plain holder for a listing reply's status list, set by JfsListStatusReplyProto.unpack and read
 * by its pack.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsListStatusReply {
    public JfsFileStatusList getStatusList() {
        return statusList;
    }

    public void setStatusList(JfsFileStatusList statusList) {
        this.statusList = statusList;
    }

    private JfsFileStatusList statusList = null;
}
