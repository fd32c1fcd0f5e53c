/*
 * Plain holder for a storage-policy check result; JfsCheckBeStoragePolicyReplyProto copies it to
 * and from the wire table, and pack leaves a null message out.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsCheckBeStoragePolicyReply {
    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    private int statusCode;
    private String message = null;
}
