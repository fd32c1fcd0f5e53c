/*
 * Mutable pair of a key string and a value string, both null until set; JfsStringKeyValuePairProto
 * packs and unpacks it.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsStringKeyValuePair {
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    private String key = null;
    private String value = null;
}
