/*
 * Mutable holder for a path, optional extra options and a trace ID, all null until set;
 * JfsDisallowSnapshotRequestProto packs and unpacks the path and the extra options.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsDisallowSnapshotRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public JfsExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    public String getTraceID() {
        return traceID;
    }

    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }

    private String path = null;
    private JfsExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
