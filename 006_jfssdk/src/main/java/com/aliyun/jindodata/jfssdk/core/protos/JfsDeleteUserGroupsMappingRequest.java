/*
 * Mutable holder for a user and optional extra options, which
 * JfsDeleteUserGroupsMappingRequestProto packs from and unpacks into; null fields become absent
 * fields when packed.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsDeleteUserGroupsMappingRequest {
    private String user = null;
    private JfsExtraOptionsList extraOptionsList = null;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public JfsExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }
}
