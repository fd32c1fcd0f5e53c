/*
 * Holds the plain, mutable form of a file's extended status info: a storage conversion time, a
 * presence flag and a storage policy result. JfsFileStatusExtendedInfoResultProto.unpackTo fills
 * it and its pack reads it.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsFileStatusExtendedInfoResult {
    public long getStorageConvertTime() {
        return storageConvertTime;
    }

    public void setStorageConvertTime(long storageConvertTime) {
        this.storageConvertTime = storageConvertTime;
    }

    public boolean getStoragePolicyInfoPresent() {
        return storagePolicyInfoPresent;
    }

    public void setStoragePolicyInfoPresent(boolean storagePolicyInfoPresent) {
        this.storagePolicyInfoPresent = storagePolicyInfoPresent;
    }

    public JfsStoragePolicyInfoResult getStoragePolicyInfo() {
        return storagePolicyInfo;
    }

    public void setStoragePolicyInfo(JfsStoragePolicyInfoResult storagePolicyInfo) {
        this.storagePolicyInfo = storagePolicyInfo;
    }

    /**
     * The defaults of -1, false and null equal the values the table reader returns for absent
     * fields, so a fresh object and one unpacked from an empty table agree.
     */
    private long storageConvertTime = -1;
    private boolean storagePolicyInfoPresent = false;
    private JfsStoragePolicyInfoResult storagePolicyInfo = null;
}
