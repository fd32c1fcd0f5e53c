/*
 * Plain holder for a get-xattrs request: target path, an optional attribute list, and optional
 * extra options.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsGetXattrsRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public JfsFileXattrList getXattrList() {
        return xattrList;
    }

    public void setXattrList(JfsFileXattrList xattrList) {
        this.xattrList = xattrList;
    }

    public JfsExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private String path = null;
    /**
     * Left null to omit the list; pack then writes no field and the decoded request reads it back
     * as null.
     */
    private JfsFileXattrList xattrList = null;
    private JfsExtraOptionsList extraOptionsList = null;
}
