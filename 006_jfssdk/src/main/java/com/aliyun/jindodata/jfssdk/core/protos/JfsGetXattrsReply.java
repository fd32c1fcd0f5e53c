/*
 * Plain holder for a get-xattrs reply carrying a list of file extended attributes, or null.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsGetXattrsReply {
    public JfsFileXattrList getXattrList() {
        return xattrList;
    }

    public void setXattrList(JfsFileXattrList xattrList) {
        this.xattrList = xattrList;
    }

    private JfsFileXattrList xattrList = null;
}
