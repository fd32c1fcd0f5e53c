package com.aliyun.jindodata.jfssdk.core.protos;

/**
 * Plain holder for a storage policy id. It starts at 0, the same value an absent packed field
 * reads as.
 */
public class JfsGetLocalStoragePolicyReply {
    public int getStoragePolicyId() {
        return storagePolicyId;
    }

    public void setStoragePolicyId(int storagePolicyId) {
        this.storagePolicyId = storagePolicyId;
    }

    private int storagePolicyId = 0;
}
