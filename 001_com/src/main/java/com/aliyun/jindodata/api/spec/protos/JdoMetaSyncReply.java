/*
 * Plain holder for the single ret string, null until set, that JdoMetaSyncReplyProto packs and
 * unpacks.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoMetaSyncReplyProto.
 */
public class JdoMetaSyncReply {
    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    private String ret = null;
}
