/*
 * A plain holder for an add-user-groups-mapping request: one file user-groups mapping and an extra
 * options list, both null until set, and JfsAddUserGroupsMappingRequestProto.pack leaves out any
 * null field.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsAddUserGroupsMappingRequest {
    public JfsFileUserGroupsMapping getUserGroupsMapping() {
        return userGroupsMapping;
    }

    public void setUserGroupsMapping(JfsFileUserGroupsMapping userGroupInfo) {
        this.userGroupsMapping = userGroupInfo;
    }

    public JfsExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private JfsFileUserGroupsMapping userGroupsMapping = null;
    private JfsExtraOptionsList extraOptionsList = null;
} /* JfsAddUserGroupsMappingRequest */
