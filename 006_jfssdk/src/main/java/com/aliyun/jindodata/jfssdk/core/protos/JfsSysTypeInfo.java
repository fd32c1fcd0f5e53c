/*
 * Plain mutable holder for a boolean flag and a string. They start as false and null, which are
 * the same values the serialized table reports when those fields are absent.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsSysTypeInfo {


    public boolean getXengineEnabled() {
        return xengineEnabled;
    }

    public void setXengineEnabled(boolean xengineEnabled) {
        this.xengineEnabled = xengineEnabled;
    }

    public String getSysType() {
        return sysType;
    }

    public void setSysType(String sysType) {
        this.sysType = sysType;
    }

    private boolean xengineEnabled = false;
    private String sysType = null;
}
