/*
 * Mutable holder for one target path string, which stays null until it is set.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetLinkTargetReply {
    public String getTargetPath() {
        return targetPath;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    private String targetPath = null;
}
