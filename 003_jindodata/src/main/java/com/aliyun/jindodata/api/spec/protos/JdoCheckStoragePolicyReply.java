/*
 * Mutable holder for one message string, null until set or unpacked from its table.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoCheckStoragePolicyReply {
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    private String message = null;
}
