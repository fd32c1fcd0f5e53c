/*
 * Mutable holder for a restore-day count, which starts at 1 until it is set.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsStoragePolicyOptions {


    public int getRestoreDays() {
        return restoreDays;
    }

    public void setRestoreDays(int restoreDays) {
        this.restoreDays = restoreDays;
    }

    private int restoreDays = 1;
}
