/*
 * Holds the echo reply's output string, which stays null until it is set.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsEchoReply {
    public String getOutput() {
        return output;
    }

    public void setOutput(String output) {
        this.output = output;
    }

    private String output = null;
}
