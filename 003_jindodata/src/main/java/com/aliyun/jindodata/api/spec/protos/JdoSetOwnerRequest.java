/*
 * Holds the inputs of a set-owner call: path, user name, group name, a recursive flag, extra
 * options and trace ID; each setter stores its argument as given with no check or copy.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoSetOwnerRequestProto. Reference fields start null; pack leaves a null field out of the buffer.
 */
public class JdoSetOwnerRequest {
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
    private String username = null;
    private String groupName = null;
    /**
     * Starts false; because it is a primitive, an unset flag and an explicit false cannot be told
     * apart.
     */
    private boolean recursive = false;
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
