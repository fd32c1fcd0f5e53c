/*
 * Plain mutable holder for one quota entry, an int storage type plus 64-bit quota and usage
 * values, which JfsTypeQuotaUsageProto fills in unpackTo and reads in pack.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsTypeQuotaUsage {
    public int getStorageType() {
        return storageType;
    }

    public void setStorageType(int value) {
        this.storageType = value;
    }

    public long getSsQuota() {
        return ssQuota;
    }

    public void setSsQuota(long value) {
        this.ssQuota = value;
    }

    public long getSsUsage() {
        return ssUsage;
    }

    public void setSsUsage(long value) {
        this.ssUsage = value;
    }

    private int storageType;
    private long ssQuota;
    private long ssUsage;

    /**
     * Zeros match the defaults the flat table falls back to.
     */
    public JfsTypeQuotaUsage() {
        storageType = 0;
        ssQuota = 0;
        ssUsage = 0;
    }
}
