/*
 * Wraps an array of JfsFileXattr. The array stays null until set, while unpacking always sets one,
 * possibly empty.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsFileXattrList {
    public JfsFileXattr[] getFileXattrs() {
        return fileXattrs;
    }

    public void setFileXattrs(JfsFileXattr[] fileXattrs) {
        this.fileXattrs = fileXattrs;
    }

    private JfsFileXattr[] fileXattrs = null;
}
