/*
 * Mutable holder for an add-user-groups-mapping request: one file user groups mapping and an extra
 * options list, each null until set, packed and filled by JdoAddUserGroupsMappingRequestProto.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoAddUserGroupsMappingRequest {
    public JdoFileUserGroupsMapping getUserGroupsMapping() {
        return userGroupsMapping;
    }

    /**
     * The argument is stored into userGroupsMapping whatever its parameter name.
     */
    public void setUserGroupsMapping(JdoFileUserGroupsMapping userGroupInfo) {
        this.userGroupsMapping = userGroupInfo;
    }

    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private JdoFileUserGroupsMapping userGroupsMapping = null;
    private JdoExtraOptionsList extraOptionsList = null;
} /* JdoAddUserGroupsMappingRequest */
