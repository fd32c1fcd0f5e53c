/*
 * Mutable holder for a delete-snapshot request: path, snapshot name, extra options list and trace
 * ID, all null until set. JfsDeleteSnapshotRequestProto.pack and unpackTo move the path, snapshot
 * name and extra options list between this object and a buffer.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsDeleteSnapshotRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSnapshotName() {
        return snapshotName;
    }

    public void setSnapshotName(String snapshotName) {
        this.snapshotName = snapshotName;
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
    private String snapshotName = null;
    private JfsExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
