package com.aliyun.jindodata.api.spec.protos;

/**
 * Mutable holder for a checksum reply with a single JdoFileChecksumResult field, null by default.
 */
public class JdoGetFileChecksumReply {
    public JdoFileChecksumResult getChecksum() {
        return checksum;
    }

    public void setChecksum(JdoFileChecksumResult checksum) {
        this.checksum = checksum;
    }

    private JdoFileChecksumResult checksum = null;
}
