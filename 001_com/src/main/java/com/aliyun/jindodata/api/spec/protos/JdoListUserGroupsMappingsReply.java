/*
 * Plain holder for a user-groups mapping list, a truncation flag and a marker string, each read
 * and written through a getter and setter with no checks.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoListUserGroupsMappingsReplyProto. Reference fields start null; pack leaves a null field out of the buffer.
 */
public class JdoListUserGroupsMappingsReply {
    public JdoFileUserGroupsMappingList getUserGroupsMappingList() {
        return userGroupsMappingList;
    }

    public void setUserGroupsMappingList(JdoFileUserGroupsMappingList userGroupsMappingList) {
        this.userGroupsMappingList = userGroupsMappingList;
    }

    public boolean getIsTruncated() {
        return isTruncated;
    }

    public void setIsTruncated(boolean isTruncated) {
        this.isTruncated = isTruncated;
    }

    public String getNextMarker() {
        return nextMarker;
    }

    public void setNextMarker(String nextMarker) {
        this.nextMarker = nextMarker;
    }

    private JdoFileUserGroupsMappingList userGroupsMappingList = null;
    /**
     * Defaults to false; as a primitive it can never be null, unlike the two reference fields.
     */
    private boolean isTruncated = false;
    private String nextMarker = null;
}
