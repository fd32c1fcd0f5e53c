/*
 * Holds the mount-point array by reference: the setter stores the array as given, and the getter
 * returns that same array, null until set.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoMountPointInfoListProto.
 */
public class JdoMountPointInfoList {
    public JdoMountPointInfo[] getMountPoints() {
        return mountPoints;
    }

    public void setMountPoints(JdoMountPointInfo[] mountPoints) {
        this.mountPoints = mountPoints;
    }

    private JdoMountPointInfo[] mountPoints = null;
}
