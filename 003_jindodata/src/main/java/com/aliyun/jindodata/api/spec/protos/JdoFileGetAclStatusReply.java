/*
 * Mutable holder for an ACL status reply: owner, group, sticky bit, permission bits, an entry list
 * and an ACL bit. It is filled by JdoFileGetAclStatusReplyProto.unpackTo and read by its pack.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoFileGetAclStatusReply {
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

    public short getPermission() {
        return permission;
    }

    public void setPermission(short permission) {
        this.permission = permission;
    }

    public JdoFileAclEntryList getAclEntryList() {
        return aclEntryList;
    }

    public void setAclEntryList(JdoFileAclEntryList aclEntryList) {
        this.aclEntryList = aclEntryList;
    }

    public boolean getAclBit() {
        return aclBit;
    }

    public void setAclBit(boolean aclBit) {
        this.aclBit = aclBit;
    }

    /**
     * Null strings and a null aclEntryList make pack leave those fields out, and absent fields
     * unpack back to these same defaults.
     */
    private String owner = null;
    private String group = null;
    private boolean stickyBit = false;
    private short permission = 0;
    private JdoFileAclEntryList aclEntryList = null;
    private boolean aclBit = false;
}
