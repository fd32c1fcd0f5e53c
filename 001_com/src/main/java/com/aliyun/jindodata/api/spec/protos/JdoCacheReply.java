/*
 * Carries one string result, which stays null until it is set.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoCacheReply {
    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    private String ret = null;
}
