/*
 * Mutable holder for a list-xattrs request: path, extra options and trace ID, all null until set.
 * Setters store the given reference without checks or copying, so a caller that later edits the
 * options list changes this request too.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoListXattrsRequest {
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

    private String path = null;
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
