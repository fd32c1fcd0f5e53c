/*
 * Mutable holder for one ACL entry, with short codes for type, permission and scope plus a name
 * string.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoFileAclEntry {
    public short getAclEntryType() {
        return aclEntryType;
    }

    public void setAclEntryType(short aclEntryType) {
        this.aclEntryType = aclEntryType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public short getAclPermission() {
        return aclPermission;
    }

    public void setAclPermission(short aclPermission) {
        this.aclPermission = aclPermission;
    }

    public short getAclEntryScope() {
        return aclEntryScope;
    }

    public void setAclEntryScope(short aclEntryScope) {
        this.aclEntryScope = aclEntryScope;
    }

    /**
     * The three short fields start at 0 and name starts null; nothing here checks the codes
     * against any range, so values pass through exactly as stored.
     */
    private short aclEntryType = 0;
    private String name = null;
    private short aclPermission = 0;
    private short aclEntryScope = 0;
}
