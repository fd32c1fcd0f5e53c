/*
 * Mutable holder for a set-storage-policy request: a path, an int storage policy, an optional
 * JfsStoragePolicyOptions object and optional extra options. Each getter returns the stored
 * reference itself.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsSetStoragePolicyRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getStoragePolicy() {
        return storagePolicy;
    }

    public void setStoragePolicy(int storagePolicy) {
        this.storagePolicy = storagePolicy;
    }

    public JfsStoragePolicyOptions getStoragePolicyOptions() {
        return storagePolicyOptions;
    }

    public void setStoragePolicyOptions(JfsStoragePolicyOptions storagePolicyOptions) {
        this.storagePolicyOptions = storagePolicyOptions;
    }

    public JfsExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    /**
     * A new request has a null path, null options and a storage policy of 0; nothing in the holder
     * checks that a path has been set.
     */
    private String path = null;
    private int storagePolicy = 0;
    private JfsStoragePolicyOptions storagePolicyOptions = null;
    private JfsExtraOptionsList extraOptionsList = null;
}
