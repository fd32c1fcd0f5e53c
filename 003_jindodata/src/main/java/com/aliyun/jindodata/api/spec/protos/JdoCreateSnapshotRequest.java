package com.aliyun.jindodata.api.spec.protos;

/**
 * Plain holder for a snapshot creation request. Every field starts null, and null fields are left
 * out when packed.
 */
public class JdoCreateSnapshotRequest {

    public JdoCreateSnapshotRequest() {}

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

    /**
     * A null value here means no extension parameters. It packs as an absent field and unpacks
     * back to null, not an empty list.
     */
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

    //  path is the path to the directory.
    private String path = null;

    //  snapshotName is the name of the new snapshot.
    private String snapshotName = null;

    //  extension parameters.
    private JdoExtraOptionsList extraOptionsList = null;

    // TraceID identifies the request.
    private String traceID = null;
}
