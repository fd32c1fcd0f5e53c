/*
 * Plain mutable holder for a content-summary request's path, extra options and trace ID.
 * JdoGetContentSummaryRequestProto.unpackTo fills it, and its pack method reads it.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetContentSummaryRequest {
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
     * All three fields start null. pack then writes no slot for them, and unpack restores null.
     */
    private String path = null;
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
