/*
 * Mutable holder for a single string result, ret, which stays null until setRet is called.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoMkdirReplyProto.
 */
public class JdoMkdirReply {
    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    private String ret = null;
}
