/*
 * Holds a snapshot rename request in plain Java form: the path, the snapshot's old and new names,
 * and optional extra options, each null until set. JfsRenameSnapshotRequestProto.pack reads it
 * when building a buffer, and unpackTo fills every field from one, so a field left unset travels
 * as an absent slot.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsRenameSnapshotRequest {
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

    public JfsExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private String path = null;
    private String snapshotOldName = null;
    private String snapshotNewName = null;
    private JfsExtraOptionsList extraOptionsList = null;
}
