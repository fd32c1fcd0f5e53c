/*
 * Plain holder for one key and one value, both starting null. JdoStringKeyValuePairProto.pack
 * skips a null one, and unpacking an absent field gives null.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoStringKeyValuePairProto.
 */
public class JdoStringKeyValuePair {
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
