/*
 * Mutable holder for two nested lists, a user-groups mapping list and an extra options list, each
 * null until set. JfsAddUserGroupsMappingsRequestProto.pack reads both and unpackTo fills both.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsAddUserGroupsMappingsRequest {
    public JfsFileUserGroupsMappingList getUserGroupsMappingList() {
        return userGroupsMappingList;
    }

    public void setUserGroupsMappingList(JfsFileUserGroupsMappingList userGroupsMappingList) {
        this.userGroupsMappingList = userGroupsMappingList;
    }

    public JfsExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private JfsFileUserGroupsMappingList userGroupsMappingList = null;
    private JfsExtraOptionsList extraOptionsList = null;
} /* JfsAddUserGroupsMappingsRequest */
