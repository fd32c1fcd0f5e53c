/*
 * Carries a path, an extra options list and a trace ID in mutable fields that start null.
 * JdoFileRemoveDefaultAclRequestProto writes only the non-null ones and restores them on unpack.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoFileRemoveDefaultAclRequest {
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
