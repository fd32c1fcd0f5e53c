/*
 * A plain holder for the generic reply carried by a delete-large-objects result, null until set.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * 删除大对象的返回
 */
public class JdoObjDeleteLargeObjectsReply {
    public JdoObjGenericReply getGenericReply() {
        return genericReply;
    }

    public void setGenericReply(JdoObjGenericReply genericReply) {
        this.genericReply = genericReply;
    }

    private JdoObjGenericReply genericReply = null;
}
