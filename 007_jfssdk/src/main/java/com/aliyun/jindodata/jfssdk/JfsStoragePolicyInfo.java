/*
 * Holds the restore day count for a storage policy, which starts at 1 and is stored without
 * checks.
 */
package com.aliyun.jindodata.jfssdk;

public class JfsStoragePolicyInfo {

    private int restoreDays = 1;

    public int getRestoreDays() {
        return restoreDays;
    }

    public void setRestoreDays(int restoreDays) {
        this.restoreDays = restoreDays;
    }
}
