/*
 * Plain holder for one JfsFileChecksumResult, null until set; JfsGetFileChecksumReplyProto
 * unpackTo fills it and pack reads it.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsGetFileChecksumReply {
    public JfsFileChecksumResult getChecksum() {
        return checksum;
    }

    public void setChecksum(JfsFileChecksumResult checksum) {
        this.checksum = checksum;
    }

    private JfsFileChecksumResult checksum = null;
}
