/*
 * Plain holder for a reply's user-groups mapping list, set by
 * JfsListUserGroupsMappingsReplyProto.unpack and read by its pack; null means no list.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsListUserGroupsMappingsReply {
    public JfsFileUserGroupsMappingList getUserGroupsMappingList() {
        return userGroupsMappingList;
    }

    public void setUserGroupsMappingList(JfsFileUserGroupsMappingList userGroupsMappingList) {
        this.userGroupsMappingList = userGroupsMappingList;
    }

    private JfsFileUserGroupsMappingList userGroupsMappingList = null;
}
