/*
 * Plain mutable holder for a path, an extra options list and a trace ID, with one getter and one
 * setter per field.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetFileChecksum2Request {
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
     * Each field stays null until it is set. Nothing here rejects null or empty values.
     */
    private String path = null;
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
