/*
 * Plain holder for a decoded system-type reply, carrying one nested system-type info object or
 * null.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsGetSysTypeReply {
    public JfsSysTypeInfo getSysTypeInfo() {
        return sysTypeInfo;
    }

    public void setSysTypeInfo(JfsSysTypeInfo sysTypeInfo) {
        this.sysTypeInfo = sysTypeInfo;
    }

    private JfsSysTypeInfo sysTypeInfo = null;
}
