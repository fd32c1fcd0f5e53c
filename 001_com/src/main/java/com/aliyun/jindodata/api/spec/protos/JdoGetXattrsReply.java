/*
 * Pairs a JdoFileXattrList with an int return code. The list starts null and retCode starts at 0;
 * the class neither checks nor interprets either value.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetXattrsReply {
    public JdoFileXattrList getXattrList() {
        return xattrList;
    }

    public void setXattrList(JdoFileXattrList xattrList) {
        this.xattrList = xattrList;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    private JdoFileXattrList xattrList = null;
    private int retCode = 0;
}
