/*
 * Mutable holder for a set-permission request: a path, two 16-bit permission values, a recursive
 * flag and optional extra options. JfsSetPermissionRequestProto.pack reads it through the getters,
 * and unpackTo fills it through the setters.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsSetPermissionRequest {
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

    public JfsExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    /**
     * These defaults match what the packed form returns for an absent field, so a field left unset
     * comes back unchanged after a pack and unpack round trip.
     */
    private String path = null;
    private short permission = 0;
    private short permissionDelta = 0;
    private boolean recursive = false;
    private JfsExtraOptionsList extraOptionsList = null;
}
