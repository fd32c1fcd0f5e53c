/*
 * Plain holder for a remove request: a path, a recursive flag and optional extra options,
 * defaulting to null, false and null. JfsRemovePathRequestProto moves these values to and from the
 * serialised form.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsRemovePathRequest {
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

    public JfsExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private String path = null;
    private boolean recursive = false;
    private JfsExtraOptionsList extraOptionsList = null;
}
