/*
 * Holds a path rename request in plain Java form: source path, destination path and optional extra
 * options, each null until set. JfsRenamePathRequestProto.pack reads it to build a buffer, and
 * unpackTo fills it from one.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsRenamePathRequest {
    public String getSrcPath() {
        return srcPath;
    }

    public void setSrcPath(String srcPath) {
        this.srcPath = srcPath;
    }

    public String getDstPath() {
        return dstPath;
    }

    public void setDstPath(String dstPath) {
        this.dstPath = dstPath;
    }

    public JfsExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private String srcPath = null;
    private String dstPath = null;
    private JfsExtraOptionsList extraOptionsList = null;
}
