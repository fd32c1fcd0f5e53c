/*
 * Holds the single message of a storage-policy check reply, which stays null until set.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsCheckStoragePolicyReply {
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    private String message = null;
}
