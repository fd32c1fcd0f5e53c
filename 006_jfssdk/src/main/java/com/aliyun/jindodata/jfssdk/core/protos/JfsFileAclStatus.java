/*
 * Mutable holder for a file's ACL status. It holds owner and group names, sticky and ACL flags, a
 * JfsFileAclPermission with the per-class permissions, and a JfsFileAclEntryList with the entries.
 * The strings and both nested holders start as null, and the flags start as false.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsFileAclStatus {
    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getOwnerGroup() {
        return ownerGroup;
    }

    public void setOwnerGroup(String ownerGroup) {
        this.ownerGroup = ownerGroup;
    }

    public boolean getStickyBit() {
        return stickyBit;
    }

    public void setStickyBit(boolean stickyBit) {
        this.stickyBit = stickyBit;
    }

    public boolean getAclBit() {
        return aclBit;
    }

    public void setAclBit(boolean aclBit) {
        this.aclBit = aclBit;
    }

    public JfsFileAclPermission getPermission() {
        return permission;
    }

    public void setPermission(JfsFileAclPermission permission) {
        this.permission = permission;
    }

    public JfsFileAclEntryList getAclEntryList() {
        return aclEntryList;
    }

    public void setAclEntryList(JfsFileAclEntryList aclEntryList) {
        this.aclEntryList = aclEntryList;
    }

    private String owner = null;
    private String ownerGroup = null;
    private boolean stickyBit;
    private boolean aclBit;
    /**
     * Both nested holders stay null until set, so a caller must check them before reading their
     * fields.
     */
    private JfsFileAclPermission permission = null;
    private JfsFileAclEntryList aclEntryList = null;
}
