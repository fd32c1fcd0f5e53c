/*
 * Holds the inputs of a set-metadata call on one path: owner and group, permission bits, access
 * and modification times, replication, block size, an ACL spec, extended attributes, extra options
 * and trace ID. Setters store values and references as given, with no validation or copying.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoSetMetaRequestProto. Reference fields start null; pack leaves a null field out of the buffer.
 */
public class JdoSetMetaRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public short getPermission() {
        return permission;
    }

    public void setPermission(short permission) {
        this.permission = permission;
    }

    public long getAtime() {
        return atime;
    }

    public void setAtime(long atime) {
        this.atime = atime;
    }

    public long getMtime() {
        return mtime;
    }

    public void setMtime(long mtime) {
        this.mtime = mtime;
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

    public String getAclSpec() {
        return aclSpec;
    }

    public void setAclSpec(String aclSpec) {
        this.aclSpec = aclSpec;
    }

    public JdoFileXattrList getXAttrs() {
        return xAttrs;
    }

    public void setXAttrs(JdoFileXattrList xAttrs) {
        this.xAttrs = xAttrs;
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
    private String owner = null;
    private String group = null;
    /**
     * Primitive fields start at 0, so an untouched field and an explicit 0 look the same; a caller
     * cannot tell them apart from this object alone.
     */
    private short permission = 0;
    private long atime = 0L;
    private long mtime = 0L;
    private short replication = 0;
    private long blockSize = 0L;
    private String aclSpec = null;
    /**
     * Kept as the caller's JdoFileXattrList reference, so changes to that list after setting show
     * through here.
     */
    private JdoFileXattrList xAttrs = null;
    private JdoExtraOptionsList extraOptionsList = null;
    private String traceID = null;
}
