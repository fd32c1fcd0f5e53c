/*
 * Mutable holder for one JdoSysTypeInfo, which stays null until setRealSysType is called.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetSysTypeReply {
    public JdoSysTypeInfo getRealSysType() {
        return realSysType;
    }

    public void setRealSysType(JdoSysTypeInfo realSysType) {
        this.realSysType = realSysType;
    }

    private JdoSysTypeInfo realSysType = null;
}
