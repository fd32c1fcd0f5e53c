/*
 * Each storage policy carries a fixed numeric id, read through getStoragePolicyId. The ids are
 * sparse, such as 2, 5, 7 and 65, so ordinal() can't stand in for them.
 */
package com.aliyun.jindodata.jfssdk;

public enum JfsStoragePolicy {
    UNSPECIFIED(0),
    PROVIDED(1),
    COLD(2),
    WARM(5),
    HOT(7),
    ONE_SSD(10),
    ALL_SSD(12),
    LAZY_PERSIST(15),
    CLOUD_STD(65),
    CLOUD_IA(66),
    CLOUD_AR(67),
    CLOUD_COLD_AR(68),
    CLOUD_DEEP_COLD_AR(69),
    CLOUD_AR_RESTORED(80),
    CLOUD_COLD_AR_RESTORED(81),
    CLOUD_DEEP_COLD_AR_RESTORED(82),
    ;

    private final int storagePolicyId;

    JfsStoragePolicy(int storagePolicyId) {
        this.storagePolicyId = storagePolicyId;
    }

    public int getStoragePolicyId() {
        return storagePolicyId;
    }
}
