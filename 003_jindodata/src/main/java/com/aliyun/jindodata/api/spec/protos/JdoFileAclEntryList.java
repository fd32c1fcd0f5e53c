/*
 * Holds an array of JdoFileAclEntry by reference, null until a setter or unpacking supplies one.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoFileAclEntryList {
    public JdoFileAclEntry[] getAclEntries() {
        return aclEntries;
    }

    public void setAclEntries(JdoFileAclEntry[] aclEntries) {
        this.aclEntries = aclEntries;
    }

    private JdoFileAclEntry[] aclEntries = null;
}
