/*
 * Holds one batch removal task: a path that is null until set, and a recursive flag that defaults
 * to false.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoRemoveBatchTaskInfo {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean getRecursive() {
        return recursive;
    }

    public void setRecursive(boolean recursive) {
        this.recursive = recursive;
    }

    private String path = null;
    private boolean recursive = false;
}
