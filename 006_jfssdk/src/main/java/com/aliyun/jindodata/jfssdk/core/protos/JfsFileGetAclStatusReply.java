/*
 * Holds the unpacked get-ACL-status reply that JfsFileGetAclStatusReplyProto fills and packs.
 * Owner, group and aclEntryList start null, and pack leaves them out while they are null. The two
 * flags start false and permission starts 0, the same values that are read back when those fields
 * are absent.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsFileGetAclStatusReply {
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

    /**
     * permission is a short, matching the table's 16-bit field.
     */
    public short getPermission() {
        return permission;
    }

    public void setPermission(short permission) {
        this.permission = permission;
    }

    public JfsFileAclEntryList getAclEntryList() {
        return aclEntryList;
    }

    public void setAclEntryList(JfsFileAclEntryList aclEntryList) {
        this.aclEntryList = aclEntryList;
    }

    private String owner = null;
    private String group = null;
    private boolean stickyBit;
    private boolean aclBit;
    private short permission;
    private JfsFileAclEntryList aclEntryList = null;
}
