/*
 * Plain holder for an xattr listing reply's list, set by JfsListXattrsReplyProto.unpack and read
 * by its pack.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsListXattrsReply {
    public JfsFileXattrList getXattrList() {
        return xattrList;
    }

    public void setXattrList(JfsFileXattrList xattrList) {
        this.xattrList = xattrList;
    }

    private JfsFileXattrList xattrList = null;
}
