/*
 * Mutable holder for one batch listing task's path and needLocation flag, which stay null and
 * false until set; nothing checks the values.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoListDirBatchTaskInfo {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean getNeedLocation() {
        return needLocation;
    }

    public void setNeedLocation(boolean needLocation) {
        this.needLocation = needLocation;
    }

    private String path = null;
    private boolean needLocation = false;
}
