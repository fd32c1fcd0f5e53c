/*
 * Mutable holder for a remove-default-ACL request, filled by
 * JfsFileRemoveDefaultAclRequestProto.unpackTo and read by its pack. All three fields start null,
 * and pack omits any field that is still null when encoding.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsFileRemoveDefaultAclRequest {
    private String path = null;
    private JfsExtraOptionsList extraOptionsList = null;
    private String traceID = null;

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
}
