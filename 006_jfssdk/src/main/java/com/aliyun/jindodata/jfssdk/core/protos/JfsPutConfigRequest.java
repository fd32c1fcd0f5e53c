/*
 * Holds a decoded put-config request. Both members are nullable lists, and each is packed as an
 * embedded buffer of its own.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsPutConfigRequest {
    public JfsStringKeyValuePairList getConfigs() {
        return configs;
    }

    public void setConfigs(JfsStringKeyValuePairList configs) {
        this.configs = configs;
    }

    public JfsExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    /**
     * A null value here leaves the configs field out of the packed table, and unpack restores it
     * as null.
     */
    private JfsStringKeyValuePairList configs = null;
    private JfsExtraOptionsList extraOptionsList = null;
}
