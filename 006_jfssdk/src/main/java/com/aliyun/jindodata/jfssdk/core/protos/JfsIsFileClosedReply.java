/*
 * Holds one string result, null until set, with a plain getter and setter.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsIsFileClosedReply {
    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    private String ret = null;

}
