/*
 * Holds a directory-statistics request as a path and an optional extra-options list. Both start
 * null, and JfsGetDirectoryStatsRequestProto.pack leaves a null field out of the binary form.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsGetDirectoryStatsRequest {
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
