/*
 * Mutable holder for a meta diff request: path, recursive flag, extra options and trace ID. Fields
 * start as null or false, and the setters store values as given, with no checks.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoMetaDiffRequest {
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

    /**
     * Returns the stored object itself, so changes made through it change this request.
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

    private String path = null;
    private boolean recursive = false;
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
