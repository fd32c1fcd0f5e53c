/*
 * Mutable holder for the parameters of a file creation request, with one getter and setter per
 * field and no validation.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoCreateFileRequest {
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

    public boolean getCreateParent() {
        return createParent;
    }

    public void setCreateParent(boolean createParent) {
        this.createParent = createParent;
    }

    public short getReplication() {
        return replication;
    }

    public void setReplication(short replication) {
        this.replication = replication;
    }

    public long getBlockSize() {
        return blockSize;
    }

    public void setBlockSize(long blockSize) {
        this.blockSize = blockSize;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    /**
     * Stores the caller's list object itself, so later changes to that list show through this
     * request.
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

    /**
     * Primitive fields start at 0 or false, so a field that was never set cannot be told apart
     * from one explicitly set to 0 or false; object fields start null.
     */
    private String path = null;
    private short permission = 0;
    private boolean createParent = false;
    private short replication = 0;
    private long blockSize = 0L;
    private int flag = 0;
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
