/*
 * Holds one sysType string, null until set; JdoSysTypeInfoProto.unpack fills it and pack reads it.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoSysTypeInfoProto.
 */
public class JdoSysTypeInfo {
    public String getSysType() {
        return sysType;
    }

    public void setSysType(String sysType) {
        this.sysType = sysType;
    }

    private String sysType = null;
}
