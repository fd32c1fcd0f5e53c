/*
 * Plain mutable holder for an unset-storage-policy request.
 * JdoUnsetStoragePolicyRequestProto.unpackTo fills it and pack reads it; a null field becomes an
 * absent table entry.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoUnsetStoragePolicyRequest {
    private String path = null;
    public String getPath() {
        return path;
    }
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The getter and setter pass the same reference, so changes made through the returned list
     * show up in this request.
     */
    private JdoExtraOptionsList extraOptionsList = null;
    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }
    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private String traceID = null;
    public String getTraceID() {
        return traceID;
    }
    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }
}
