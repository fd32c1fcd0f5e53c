/*
 * Plain holder for a quota-usage result: four long counters (nsQuota, nsUsage, ssQuota, ssUsage)
 * plus a per-storage-type usage list. JfsGetQuotaUsageReplyProto fills it in unpackTo and reads it
 * in pack.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsGetQuotaUsageReply {
    public long getNsQuota() {
        return nsQuota;
    }

    public void setNsQuota(long nsQuota) {
        this.nsQuota = nsQuota;
    }

    public long getNsUsage() {
        return nsUsage;
    }

    public void setNsUsage(long nsUsage) {
        this.nsUsage = nsUsage;
    }

    public long getSsQuota() {
        return ssQuota;
    }

    public void setSsQuota(long ssQuota) {
        this.ssQuota = ssQuota;
    }

    public long getSsUsage() {
        return ssUsage;
    }

    public void setSsUsage(long ssUsage) {
        this.ssUsage = ssUsage;
    }

    public JfsTypeQuotaUsageList getStorageTypeUsage() {
        return storageTypeUsage;
    }

    public void setStorageTypeUsage(JfsTypeQuotaUsageList storageTypeUsage) {
        this.storageTypeUsage = storageTypeUsage;
    }

    /**
     * The defaults of 0 and null match what the FlatBuffers reader returns for absent fields. A
     * fresh object and one unpacked from an empty table therefore hold the same values.
     */
    private long nsQuota = 0;
    private long nsUsage = 0;
    private long ssQuota = 0;
    private long ssUsage = 0;
    private JfsTypeQuotaUsageList storageTypeUsage = null;
}
