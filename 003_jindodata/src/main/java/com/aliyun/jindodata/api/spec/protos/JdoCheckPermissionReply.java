/*
 * Mutable holder for a single ret string, null until set or unpacked.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoCheckPermissionReply {
    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    private String ret = null;
}
