/*
 * Mutable holder for an add-user-groups-mappings request, carrying a list of file user groups
 * mappings together with an extra options list; both fields start null and stay null until their
 * setters run.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoAddUserGroupsMappingsRequest {
    public JdoFileUserGroupsMappingList getUserGroupsMappingList() {
        return userGroupsMappingList;
    }

    public void setUserGroupsMappingList(JdoFileUserGroupsMappingList userGroupsMappingList) {
        this.userGroupsMappingList = userGroupsMappingList;
    }

    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    /**
     * Null unless set, so any code reading it must check before use.
     */
    private JdoFileUserGroupsMappingList userGroupsMappingList = null;
    private JdoExtraOptionsList extraOptionsList = null;
} /* JdoAddUserGroupsMappingsRequest */
