/*
 * Plain holder for a snapshot-rename request: the path, the old and new snapshot names, the extra
 * options and a trace ID. JdoRenameSnapshotRequestProto.unpackTo fills it and pack reads it.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoRenameSnapshotRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSnapshotOldName() {
        return snapshotOldName;
    }

    public void setSnapshotOldName(String snapshotOldName) {
        this.snapshotOldName = snapshotOldName;
    }

    public String getSnapshotNewName() {
        return snapshotNewName;
    }

    public void setSnapshotNewName(String snapshotNewName) {
        this.snapshotNewName = snapshotNewName;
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

    /**
     * Every field starts as null; pack writes a null field as absent and unpack returns absent
     * fields as null, so an unset field stays unset over a round trip.
     */
    private String path = null;
    private String snapshotOldName = null;
    private String snapshotNewName = null;
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;
};
