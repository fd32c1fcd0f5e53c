/*
 * Holder for a file's block array. It stays null until set, and JfsFileBlockInfoListProto.unpackTo
 * always sets an array, possibly empty.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsFileBlockInfoList {
    public JfsFileBlockInfo[] getBlocks() {
        return blocks;
    }

    public void setBlocks(JfsFileBlockInfo[] blocks) {
        this.blocks = blocks;
    }

    private JfsFileBlockInfo[] blocks = null;
}
