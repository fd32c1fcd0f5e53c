/*
 * Mutable holder for an is-file-closed request: path, extra options and trace ID, each null until
 * set; JdoIsFileClosedRequestProto fills it in unpackTo and reads it in pack, which omits null
 * fields.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoIsFileClosedRequest {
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
