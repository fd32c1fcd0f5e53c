/*
 * Mutable holder for one ACL entry, filled by JfsFileAclEntryProto.unpackTo and read by its pack.
 * The three shorts start at 0, which is also what the reader returns for an absent field.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsFileAclEntry {
    public short getAclEntryType() {
        return aclEntryType;
    }

    public void setAclEntryType(short aclEntryType) {
        this.aclEntryType = aclEntryType;
    }

    public short getAclEntryScope() {
        return aclEntryScope;
    }

    public void setAclEntryScope(short aclEntryScope) {
        this.aclEntryScope = aclEntryScope;
    }

    public short getAclPermission() {
        return aclPermission;
    }

    public void setAclPermission(short aclPermission) {
        this.aclPermission = aclPermission;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private short aclEntryType;
    private short aclEntryScope;
    private short aclPermission;
    /**
     * A null name makes pack leave the field out, and unpack then returns null for it.
     */
    private String name = null;
}
