/*
 * Plain holder for the crc64 string, null until set, that JdoMpuCommitReplyProto packs and
 * unpacks.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoMpuCommitReplyProto.
 */
public class JdoMpuCommitReply {
    public String getCrc64() {
        return crc64;
    }

    public void setCrc64(String crc64) {
        this.crc64 = crc64;
    }

    private String crc64 = null;
}
