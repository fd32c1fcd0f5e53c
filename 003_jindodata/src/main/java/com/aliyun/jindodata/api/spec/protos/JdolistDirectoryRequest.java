/*
 * Holds a directory-listing request as plain fields (a path, a recursive flag, extra options and a
 * trace ID), each set and read directly with no checks.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdolistDirectoryRequest {
    /**
     * Unset references stay null and the flag stays false until a setter is called.
     */
    private String path = null;
    private boolean recursive = false;
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;

    public String getPath() {
        return path;
    }

    public void setPath(String v) {
        path = v;
    }

    public boolean getRecursive() {
        return recursive;
    }

    public void setRecursive(boolean v) {
        recursive = v;
    }

    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JdoExtraOptionsList v) {
        extraOptionsList = v;
    }

    public String getTraceID() {
        return traceID;
    }

    public void setTraceID(String v) {
        traceID = v;
    }
}
