/*
 * Plain mutable holder for a storage-policy check request, filled by
 * JdoCheckStoragePolicyRequestProto.unpackTo and read by its pack; a field left null is omitted
 * from the packed buffer.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoCheckStoragePolicyRequest {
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
