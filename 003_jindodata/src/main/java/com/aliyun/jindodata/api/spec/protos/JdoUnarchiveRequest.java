/*
 * Plain mutable holder for an unarchive request's five values. JdoUnarchiveRequestProto.unpackTo
 * fills it from a buffer, and JdoUnarchiveRequestProto.pack reads it to build one; a null string
 * or a null options list becomes an absent field.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoUnarchiveRequest {

    private boolean isAsync = false;
    public boolean getIsAsync() {
        return isAsync;
    }
    public void setIsAsync(boolean isAsync) {
        this.isAsync = isAsync;
    }

    private String path = null;
    public String getPath() {
        return path;
    }
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Starts at 0, which is also the builder's default for this field. A request left at 0
     * therefore omits the field when packed, and it reads back as 0.
     */
    private int storageClass = 0;
    public int getStorageClass() {
        return storageClass;
    }
    public void setStorageClass(int storageClass) {
        this.storageClass = storageClass;
    }

    private JdoExtraOptionsList extraOptionsList = null;
    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }
    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private String traceID = null;
    public String getTraceID() {
        return traceID;
    }
    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }
}
