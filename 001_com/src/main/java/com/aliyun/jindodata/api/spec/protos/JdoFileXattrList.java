/*
 * Wraps an array of JdoFileXattr entries. The array is null until set and is kept by reference.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoFileXattrList {
    public JdoFileXattr[] getFileXattrs() {
        return fileXattrs;
    }

    public void setFileXattrs(JdoFileXattr[] fileXattrs) {
        this.fileXattrs = fileXattrs;
    }

    private JdoFileXattr[] fileXattrs = null;
}
