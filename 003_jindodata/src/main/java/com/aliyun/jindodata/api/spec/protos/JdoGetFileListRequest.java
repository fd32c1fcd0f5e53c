/*
 * Holds a file-list request as plain mutable fields: a path, recursive and summary flags, extra
 * options and a trace ID. Each field has a getter and a setter that store values without any
 * checking.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetFileListRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean getRecursive() {
        return recursive;
    }

    public void setRecursive(boolean recursive) {
        this.recursive = recursive;
    }

    public boolean getIsSummary() {
        return isSummary;
    }

    public void setIsSummary(boolean isSummary) {
        this.isSummary = isSummary;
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
    /**
     * Both flags start false, and the path, extra options and trace ID start null until a setter
     * runs.
     */
    private boolean recursive = false;
    private boolean isSummary = false;
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
