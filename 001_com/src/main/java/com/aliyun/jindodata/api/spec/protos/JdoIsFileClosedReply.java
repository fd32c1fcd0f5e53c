package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoIsFileClosedReplyProto. Reference fields start null; pack leaves a null field out of the buffer.
 */
public class JdoIsFileClosedReply {
    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    private String ret = null;
}
