package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdolistDirectoryReplyProto. Reference fields start null; pack leaves a null field out of the buffer.
 */
public class JdolistDirectoryReply {
    public JdoFileStatusList getStatusList() {
        return statusList;
    }

    public void setStatusList(JdoFileStatusList statusList) {
        this.statusList = statusList;
    }

    private JdoFileStatusList statusList = null;
}
