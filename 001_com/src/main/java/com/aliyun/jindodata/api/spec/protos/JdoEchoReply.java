/*
 * Holds one output string, which stays null until setOutput is called.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoEchoReply {
    public String getOutput() {
        return output;
    }

    public void setOutput(String output) {
        this.output = output;
    }

    private String output = null;
}
