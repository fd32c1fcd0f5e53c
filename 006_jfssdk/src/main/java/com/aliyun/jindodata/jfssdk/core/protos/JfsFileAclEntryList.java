/*
 * Holder for an array of ACL entries. It stays null until set, and
 * JfsFileAclEntryListProto.unpackTo always sets an array, possibly empty.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsFileAclEntryList {
    public JfsFileAclEntry[] getAclEntries() {
        return aclEntries;
    }

    public void setAclEntries(JfsFileAclEntry[] aclEntries) {
        this.aclEntries = aclEntries;
    }

    private JfsFileAclEntry[] aclEntries = null;
}
