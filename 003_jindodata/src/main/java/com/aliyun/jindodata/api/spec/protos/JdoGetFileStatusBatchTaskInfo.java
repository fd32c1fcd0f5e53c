/*
 * Mutable holder for a single path string, which stays null until setPath is called.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetFileStatusBatchTaskInfo {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    private String path = null;
}
