/*
 * Plain holder for a path and optional extra options, both null until set;
 * JfsGetFileLinkStatusRequestProto packs and unpacks it through these accessors.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsGetFileLinkStatusRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public JfsExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private String path = null;
    private JfsExtraOptionsList extraOptionsList = null;
}
