/*
 * Holds the mount-point list for a list-mount-point reply. The list stays null until
 * setMountPointList is called.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoListMountPointReply {
    public JdoMountPointInfoList getMountPointList() {
        return mountPointList;
    }
    public void setMountPointList(JdoMountPointInfoList infoList) {
        this.mountPointList = infoList;
    }

    private JdoMountPointInfoList mountPointList = null;
}
