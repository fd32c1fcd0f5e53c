/*
 * Each storage state carries a fixed numeric id read through getStorageStateId. The cloud states
 * 65 to 69 and 80 to 82 use the same ids as the JfsStoragePolicy constants of the same name, and
 * the PENDING and PROCESSING variants follow from them by an offset.
 */
package com.aliyun.jindodata.jfssdk;

public enum JfsStorageState {
    UNKNOWN(0),
    CREATING(1),
    FINALIZED(2),
    CLOUD_STD(65),
    CLOUD_IA(66),
    CLOUD_AR(67),
    CLOUD_COLD_AR(68),
    CLOUD_DEEP_COLD_AR(69),
    CLOUD_AR_RESTORED(80),
    CLOUD_COLD_AR_RESTORED(81),
    CLOUD_DEEP_COLD_AR_RESTORED(82),
    /**
     * Each PENDING id is the base state id plus 64; e.g. CLOUD_STD 65 gives 129.
     */
    CLOUD_STD_PENDING(129),
    CLOUD_IA_PENDING(130),
    CLOUD_AR_PENDING(131),
    CLOUD_COLD_AR_PENDING(132),
    CLOUD_DEEP_COLD_AR_PENDING(133),
    CLOUD_AR_RESTORED_PENDING(144),
    CLOUD_COLD_AR_RESTORED_PENDING(145),
    CLOUD_DEEP_COLD_AR_RESTORED_PENDING(146),
    /**
     * Each PROCESSING id is the base state id plus 128; e.g. CLOUD_AR_RESTORED 80 gives 208.
     */
    CLOUD_STD_PROCESSING(193),
    CLOUD_IA_PROCESSING(194),
    CLOUD_AR_PROCESSING(195),
    CLOUD_COLD_AR_PROCESSING(196),
    CLOUD_DEEP_COLD_AR_PROCESSING(197),
    CLOUD_AR_RESTORED_PROCESSING(208),
    CLOUD_COLD_AR_RESTORED_PROCESSING(209),
    CLOUD_DEEP_COLD_AR_RESTORED_PROCESSING(210),
    ;

    private final int storageStateId;

    JfsStorageState(int storageStateId) {
        this.storageStateId = storageStateId;
    }

    public int getStorageStateId() {
        return storageStateId;
    }
}
