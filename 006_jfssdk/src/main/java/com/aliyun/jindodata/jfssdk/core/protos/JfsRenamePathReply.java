/*
 * Plain holder for one ret string, which stays null until set.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsRenamePathReply {
    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    private String ret = null;
}
