/*
 * Holds the decoded mkdir request that JfsMkdirRequestProto packs and unpacks.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsMkdirRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean getCreateParent() {
        return createParent;
    }

    public void setCreateParent(boolean createParent) {
        this.createParent = createParent;
    }

    public short getPermission() {
        return permission;
    }

    public void setPermission(short permission) {
        this.permission = permission;
    }

    public JfsExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private String path = null;
    /**
     * false and 0 match the table defaults, so pack leaves these fields out of the buffer when
     * they keep these values.
     */
    private boolean createParent = false;
    private short permission = 0;
    /**
     * Packed as a separate, finished buffer whose bytes are embedded in the request.
     */
    private JfsExtraOptionsList extraOptionsList = null;
}
