/*
 * Carries the values of a file-create request between callers and JfsCreateFileRequestProto, whose
 * pack writes each field and whose unpackTo fills them back. Scalars start at 0 or false, which
 * pack leaves out and unpack restores as the same value. Path, options and trace ID start null and
 * are likewise omitted.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

/**
 * Plain holder for a create request; flag holds the JDO_OPEN_FLAG_* bits.
 */
public class JfsCreateFileRequest {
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

    private String path = null;
    private short permission;
    private boolean createParent;
    private short replication;
    private long blockSize;
    /**
     * Holds a bitmask; 0 means no bits set, and pack leaves it out.
     */
    private int flag;
    /**
     * Null leaves the request with no nested options buffer.
     */
    private JfsExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
