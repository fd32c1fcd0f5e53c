/*
 * Holds the configuration entries of a config reply, as a key-value pair list that is null until
 * set.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsGetConfigReply {
    public JfsStringKeyValuePairList getConfigs() {
        return configs;
    }

    public void setConfigs(JfsStringKeyValuePairList configs) {
        this.configs = configs;
    }

    private JfsStringKeyValuePairList configs = null;
}
