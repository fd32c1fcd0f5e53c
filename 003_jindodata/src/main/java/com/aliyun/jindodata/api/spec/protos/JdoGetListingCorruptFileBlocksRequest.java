/*
 * Mutable request for listing corrupt file blocks under a path. It carries a marker to resume
 * from, a maxKeys count, extra options and a trace ID. Every field is set independently, and none
 * is checked here.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetListingCorruptFileBlocksRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMarker() {
        return marker;
    }

    public void setMarker(String marker) {
        this.marker = marker;
    }

    public int getMaxKeys() {
        return maxKeys;
    }

    public void setMaxKeys(int maxKeys) {
        this.maxKeys = maxKeys;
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

    private String path = null;
    private String marker = null;
    /**
     * maxKeys starts at 0, and nothing in this class enforces a positive limit.
     */
    private int maxKeys = 0;
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
