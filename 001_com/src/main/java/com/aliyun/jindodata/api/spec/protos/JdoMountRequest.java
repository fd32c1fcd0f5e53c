/*
 * Plain holder for a request's mount path and under path, both null until set.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoMountRequestProto.
 */
public class JdoMountRequest {
    public String getMountPath() {
        return mountPath;
    }

    public void setMountPath(String mountPath) {
        this.mountPath = mountPath;
    }

    public String getUnderPath() {
        return underPath;
    }

    public void setUnderPath(String underPath) {
        this.underPath = underPath;
    }

    /**
     * A null here means JdoMountRequestProto.pack leaves the field out, so it unpacks as null.
     */
    private String mountPath = null;
    private String underPath = null;
}
