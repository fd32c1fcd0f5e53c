/*
 * Mutable holder for a get-ACL-status request: a path, an optional extra-options list and a trace
 * ID, all null until set; JfsFileGetAclStatusRequestProto packs and unpacks all three.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsFileGetAclStatusRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public JfsExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    public String getTraceID() {
        return traceID;
    }

    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }

    private String path = null;
    private JfsExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
