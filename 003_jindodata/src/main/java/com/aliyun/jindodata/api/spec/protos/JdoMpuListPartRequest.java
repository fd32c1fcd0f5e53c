/*
 * A plain mutable holder for a path, extra options and a trace ID, which
 * JdoMpuListPartRequestProto packs and fills through unpackTo; all three fields start null, and
 * pack turns each null into an absent field.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoMpuListPartRequest {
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
