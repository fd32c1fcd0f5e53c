/*
 * Plain mutable holder for a set-permission request, filled by
 * JdoSetPermissionRequestProto.unpackTo and read by its pack method.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoSetPermissionRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public short getPermission() {
        return permission;
    }

    public void setPermission(short permission) {
        this.permission = permission;
    }

    public short getPermissionDelta() {
        return permissionDelta;
    }

    public void setPermissionDelta(short permissionDelta) {
        this.permissionDelta = permissionDelta;
    }

    public boolean getRecursive() {
        return recursive;
    }

    public void setRecursive(boolean recursive) {
        this.recursive = recursive;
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

    /**
     * A null path, traceID or extraOptionsList is packed as an absent field and comes back null
     * after a round trip.
     */
    private String path = null;
    /**
     * Both shorts default to 0, the same default the packed table uses, so 0 is not written into
     * the buffer but still reads back as 0.
     */
    private short permission = 0;
    private short permissionDelta = 0;
    private boolean recursive = false;
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
