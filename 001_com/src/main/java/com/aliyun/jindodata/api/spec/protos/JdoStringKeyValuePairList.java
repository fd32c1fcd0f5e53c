package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoStringKeyValuePairListProto. Reference fields start null; pack leaves a null field out of the buffer.
 */
public class JdoStringKeyValuePairList {
    public JdoStringKeyValuePair[] getPairs() {
        return pairs;
    }

    public void setPairs(JdoStringKeyValuePair[] pairs) {
        this.pairs = pairs;
    }

    private JdoStringKeyValuePair[] pairs = null;
}
