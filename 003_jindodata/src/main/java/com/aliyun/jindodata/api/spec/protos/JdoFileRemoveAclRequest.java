/*
 * Holds a path, an extra options list and a trace ID as plain mutable fields, each null until set.
 * JdoFileRemoveAclRequestProto packs and unpacks it and leaves null fields out of the serialized
 * table.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoFileRemoveAclRequest {
    private String path = null;
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    public String getTraceID() {
        return traceID;
    }

    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }
}
