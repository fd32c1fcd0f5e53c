/*
 * Mutable holder for a meta sync request: path, recursive and progressable flags, extra options
 * and trace ID. Objects and strings start as null and both flags as false, and the setters store
 * values as given, with no checks.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoMetaSyncRequest {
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

    public boolean getProgressable() {
        return progressable;
    }

    public void setProgressable(boolean progressable) {
        this.progressable = progressable;
    }

    /**
     * Returns the stored object itself, not a copy, so edits made through it change this request.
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
    private boolean progressable = false;
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
