/*
 * Plain mutable holder for a file-concatenation request: a target path, a JdoConcatSrcList of
 * sources, extra options and a trace ID, all null until set.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoConcatFileRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public JdoConcatSrcList getSources() {
        return sources;
    }

    public void setSources(JdoConcatSrcList sources) {
        this.sources = sources;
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
     * Held by reference as given; the getter returns that same object, so changes made through
     * either side are shared.
     */
    private JdoConcatSrcList sources = null;
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
