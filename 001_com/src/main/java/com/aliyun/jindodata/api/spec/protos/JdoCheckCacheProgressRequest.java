/*
 * Holds the inputs of a cache progress check: a path, a detail flag and an optional extra options
 * list. Their defaults are null, false and null, and the setters do not validate them.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoCheckCacheProgressRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean getIsDetail() {
        return isDetail;
    }

    public void setIsDetail(boolean isDetail) {
        this.isDetail = isDetail;
    }

    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private String path = null;
    private boolean isDetail = false;
    private JdoExtraOptionsList extraOptionsList = null;
}
