/*
 * Mutable holder for a single string result, which is null until set.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsTruncateFileReply {


    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    private String ret = null;
}
