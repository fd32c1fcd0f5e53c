/*
 * Plain holder for the single ret string, null until set, used by JdoMountReplyProto.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoMountReplyProto.
 */
public class JdoMountReply {
    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    private String ret = null;
}
