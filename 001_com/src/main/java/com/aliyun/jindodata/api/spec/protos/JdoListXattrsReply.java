package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoListXattrsReplyProto. Reference fields start null; pack leaves a null field out of the buffer.
 */
public class JdoListXattrsReply {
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
