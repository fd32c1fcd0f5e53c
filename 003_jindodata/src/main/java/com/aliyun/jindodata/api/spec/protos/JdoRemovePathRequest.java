/*
 * Plain holder for a single-path remove request: the path, a recursive flag, optional extra
 * options and a trace ID. Each reference stays null, and the flag false, until set.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoRemovePathRequest {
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
    /**
     * No default options list is created, so readers must handle null here.
     */
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
