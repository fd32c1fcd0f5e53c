/*
 * Holds the dump-result string of a dump-file reply; it stays null until set.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsDumpFileReply {
    public String getDumpResult() {
        return dumpResult;
    }

    public void setDumpResult(String dumpResult) {
        this.dumpResult = dumpResult;
    }

    private String dumpResult = null;
}
