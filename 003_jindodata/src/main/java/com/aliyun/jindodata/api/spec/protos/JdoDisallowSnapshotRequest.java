/*
 * Plain holder for a disallow-snapshot request, filled by JdoDisallowSnapshotRequestProto.unpackTo
 * and read by its pack.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoDisallowSnapshotRequest {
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

    /**
     * All fields start null, and a null is packed as an absent field.
     */
    private String path = null;
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
