/*
 * Plain holder for the generic reply of an abort-multipart-upload call; the field is null until
 * set.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoObjAbortMultipartUploadReply {
    public JdoObjGenericReply getGenericReply() {
        return genericReply;
    }

    public void setGenericReply(JdoObjGenericReply genericReply) {
        this.genericReply = genericReply;
    }

    private JdoObjGenericReply genericReply = null;

}
