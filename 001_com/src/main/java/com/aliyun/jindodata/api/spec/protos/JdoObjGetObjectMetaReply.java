/*
 * Plain holder for a decoded get-object-meta reply, with a generic reply, a user metadata list and
 * object metadata, each null until set. JdoObjGetObjectMetaReplyProto fills it in unpackTo and
 * reads it in pack, where a null member is left out.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoObjGetObjectMetaReply {
    public JdoObjGenericReply getGenericReply() {
        return genericReply;
    }

    public void setGenericReply(JdoObjGenericReply genericReply) {
        this.genericReply = genericReply;
    }

    public JdoObjUserMetadataList getUserMetadata() {
        return userMetadata;
    }

    public void setUserMetadata(JdoObjUserMetadataList userMetadata) {
        this.userMetadata = userMetadata;
    }

    public JdoObjObjectMeta getObjectMeta() {
        return objectMeta;
    }

    public void setObjectMeta(JdoObjObjectMeta objectMeta) {
        this.objectMeta = objectMeta;
    }

    private JdoObjGenericReply genericReply = null;
    private JdoObjUserMetadataList userMetadata = null;
    private JdoObjObjectMeta objectMeta = null;
}
