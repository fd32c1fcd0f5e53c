/*
 * Mutable holder for a single int named restoreDays, which starts at 0.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsStoragePolicyInfoResult {
    public int getRestoreDays() {
        return restoreDays;
    }

    public void setRestoreDays(int restoreDays) {
        this.restoreDays = restoreDays;
    }

    private int restoreDays = 0;
}
