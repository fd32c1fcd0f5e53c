/*
 * Holds a link-status request as plain mutable fields. JdoGetFileLinkStatusRequestProto.unpack
 * fills it and pack reads it; all three fields start null, and pack writes null fields as absent.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetFileLinkStatusRequest {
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
