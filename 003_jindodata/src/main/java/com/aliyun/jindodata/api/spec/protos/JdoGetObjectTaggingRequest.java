/*
 * Plain holder for the path, extra options list and trace ID of an object tagging request, filled
 * by JdoGetObjectTaggingRequestProto.unpackTo and read by its pack. All three fields default to
 * null, and pack omits any null field.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetObjectTaggingRequest {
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
