/*
 * Holds the unpacked string result of a dump-metrics reply; it stays null until set.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoDumpMetricsReply {
    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    private String ret = null;
}
