/*
 * Mutable holder for a file's permission set: user, group and other permissions as shorts, plus a
 * sticky flag. JfsFileAclPermissionProto fills it in unpackTo and reads it in pack.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsFileAclPermission {
    public short getUserPermission() {
        return userPermission;
    }

    public void setUserPermission(short userPermission) {
        this.userPermission = userPermission;
    }

    public short getGroupPermission() {
        return groupPermission;
    }

    public void setGroupPermission(short groupPermission) {
        this.groupPermission = groupPermission;
    }

    public short getOtherPermission() {
        return otherPermission;
    }

    public void setOtherPermission(short otherPermission) {
        this.otherPermission = otherPermission;
    }

    public boolean getStickyBit() {
        return stickyBit;
    }

    public void setStickyBit(boolean stickyBit) {
        this.stickyBit = stickyBit;
    }

    private short userPermission;
    private short groupPermission;
    private short otherPermission;
    /**
     * Packed as a single byte and left out when false; any non-zero byte reads back as true.
     */
    private boolean stickyBit;
}
