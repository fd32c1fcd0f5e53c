/*
 * Holds the path, extra options and trace ID of a put-object request as plain Java fields, each
 * starting as null until set.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoPutObjectRequest {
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
