/*
 * Plain holder for the mount path an unmount request names, null until set or unpacked.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoUnmountRequestProto.
 */
public class JdoUnmountRequest {
    public String getMountPath() {
        return mountPath;
    }

    public void setMountPath(String mountPath) {
        this.mountPath = mountPath;
    }

    private String mountPath = null;
}
