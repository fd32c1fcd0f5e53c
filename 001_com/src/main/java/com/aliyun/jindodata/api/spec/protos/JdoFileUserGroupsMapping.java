/*
 * Unpacked form of JdoFileUserGroupsMappingProto: a user name and a groups value, both kept as
 * single strings and null when unset.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoFileUserGroupsMapping {
    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getGroups() {
        return groups;
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }

    private String user = null;
    private String groups = null;
}
