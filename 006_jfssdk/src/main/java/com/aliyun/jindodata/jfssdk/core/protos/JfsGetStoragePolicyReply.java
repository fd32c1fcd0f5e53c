/*
 * Holds one int storage policy id, 0 until set, which JfsGetStoragePolicyReplyProto copies in and
 * out.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsGetStoragePolicyReply {
    public int getStoragePolicyId() {
        return storagePolicyId;
    }

    public void setStoragePolicyId(int storagePolicyId) {
        this.storagePolicyId = storagePolicyId;
    }

    private int storagePolicyId = 0;
}
