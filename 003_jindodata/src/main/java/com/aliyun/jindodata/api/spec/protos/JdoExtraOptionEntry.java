/*
 * Mutable key and value strings for one extra option, both null until set; unpacking a table that
 * lacks either string also leaves it null.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoExtraOptionEntry {
    public String getOptKey() {
        return optKey;
    }

    public void setOptKey(String optKey) {
        this.optKey = optKey;
    }

    public String getOptValue() {
        return optValue;
    }

    public void setOptValue(String optValue) {
        this.optValue = optValue;
    }

    private String optKey = null;
    private String optValue = null;
}
