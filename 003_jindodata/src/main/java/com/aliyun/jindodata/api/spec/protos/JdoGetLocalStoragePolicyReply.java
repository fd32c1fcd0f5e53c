/*
 * Holds one int local storage policy id for a reply, which stays 0 until setLocalStoragePolicyId
 * is called.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetLocalStoragePolicyReply {
    public int getLocalStoragePolicyId() {
        return localStoragePolicyId;
    }

    public void setLocalStoragePolicyId(int localStoragePolicyId) {
        this.localStoragePolicyId = localStoragePolicyId;
    }

    private int localStoragePolicyId = 0;
}
