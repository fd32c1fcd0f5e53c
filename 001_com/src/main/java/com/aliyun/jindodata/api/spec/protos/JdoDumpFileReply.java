/*
 * Holds a single dumpResult string, null until set, with no other state or behavior.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoDumpFileReply {
    public String getDumpResult() {
        return dumpResult;
    }

    public void setDumpResult(String dumpResult) {
        this.dumpResult = dumpResult;
    }

    private String dumpResult = null;
}
