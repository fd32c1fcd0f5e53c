/*
 * Wraps an array of JdoFileUserGroupsMapping entries. The array starts null and is stored and
 * returned by reference, so every holder of it shares the same elements.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoFileUserGroupsMappingList {
    public JdoFileUserGroupsMapping[] getUserGroupsMappings() {
        return userGroupsMappings;
    }

    public void setUserGroupsMappings(JdoFileUserGroupsMapping[] userGroupsMappings) {
        this.userGroupsMappings = userGroupsMappings;
    }

    private JdoFileUserGroupsMapping[] userGroupsMappings = null;
}
