/*
 * Holds a change-owner request in plain Java form: the path, user and group names, a recursive
 * flag and optional extra options. Strings start null and the flag starts false;
 * JfsSetOwnerRequestProto.pack writes these into a buffer, and unpackTo fills them back.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsSetOwnerRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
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

    private String path = null;
    private String username = null;
    private String groupName = null;
    /**
     * False equals the buffer default, so pack writes no slot for it and an absent slot unpacks as
     * false.
     */
    private boolean recursive = false;
    private JfsExtraOptionsList extraOptionsList = null;
}
