/*
 * Wraps an array of JfsFileUserGroupsMapping entries, null until set; the array is stored and
 * returned as given, without copying.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsFileUserGroupsMappingList {
    public JfsFileUserGroupsMapping[] getUserGroupsMappings() {
        return userGroupsMappings;
    }

    public void setUserGroupsMappings(JfsFileUserGroupsMapping[] userGroupsMappings) {
        this.userGroupsMappings = userGroupsMappings;
    }

    private JfsFileUserGroupsMapping[] userGroupsMappings = null;
}
