/*
 * Plain holder for a request's user and extra options list. Both fields start null.
 * JdoDeleteUserGroupsMappingRequestProto fills them in unpackTo and reads them in pack.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoDeleteUserGroupsMappingRequest {
    private String user = null;
    private JdoExtraOptionsList extraOptionsList = null;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }
}
