/*
 * Mutable holder for a mkdir request: the target path, whether parents are created, a permission
 * value, extra options and a trace ID.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoMkdirRequestProto. Reference fields start null; pack leaves a null field out of the buffer.
 */
public class JdoMkdirRequest {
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

    /**
     * Stored as a 16-bit short that defaults to 0; nothing here checks its range.
     */
    public short getPermission() {
        return permission;
    }

    public void setPermission(short permission) {
        this.permission = permission;
    }

    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    /**
     * Keeps the given options object by reference rather than copying it.
     */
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
    /**
     * Starts false, so parents are not requested unless setCreateParent(true) is called.
     */
    private boolean createParent = false;
    private short permission = 0;
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
