/*
 * Mutable holder for an array of key/value pair objects; the array stays null until it is set.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsStringKeyValuePairList {


    public JfsStringKeyValuePair[] getPairs() {
        return pairs;
    }

    public void setPairs(JfsStringKeyValuePair[] pairs) {
        this.pairs = pairs;
    }

    private JfsStringKeyValuePair[] pairs = null;
}
