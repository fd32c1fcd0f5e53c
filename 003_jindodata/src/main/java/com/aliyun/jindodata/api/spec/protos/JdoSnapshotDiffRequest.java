/*
 * Holds the inputs of a snapshot-diff call: a path, the two snapshot names to compare, extra
 * options and trace ID. Setters store references as given; nothing checks that the names differ or
 * are set.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoSnapshotDiffRequestProto. Reference fields start null; pack leaves a null field out of the buffer.
 */
public class JdoSnapshotDiffRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFromSnapshot() {
        return fromSnapshot;
    }

    public void setFromSnapshot(String fromSnapshot) {
        this.fromSnapshot = fromSnapshot;
    }

    public String getToSnapshot() {
        return toSnapshot;
    }

    public void setToSnapshot(String toSnapshot) {
        this.toSnapshot = toSnapshot;
    }

    /**
     * The fully qualified name refers to the same-package JdoExtraOptionsList that the other
     * request holders use.
     */
    public com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    public String getTraceID() {
        return traceID;
    }

    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }

    private String path = null;
    private String fromSnapshot = null;
    private String toSnapshot = null;
    private com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
