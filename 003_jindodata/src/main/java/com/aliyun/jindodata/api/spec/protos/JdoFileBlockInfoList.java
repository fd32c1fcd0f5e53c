/*
 * Holder for an array of JdoFileBlockInfo, set by JdoFileBlockInfoListProto.unpackTo and read by
 * its pack; null until set.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoFileBlockInfoList {
    public JdoFileBlockInfo[] getBlocks() {
        return blocks;
    }

    public void setBlocks(JdoFileBlockInfo[] blocks) {
        this.blocks = blocks;
    }

    private JdoFileBlockInfo[] blocks = null;
}
