/*
 * Mutable holder for one resolved path string, which stays null until set.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetRealPathReply {
    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    private String realPath = null;
}
