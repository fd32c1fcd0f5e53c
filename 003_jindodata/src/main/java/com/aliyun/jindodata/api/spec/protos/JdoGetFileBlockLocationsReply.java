/*
 * Mutable holder for a block-locations reply whose only value is a JdoFileBlockInfoList, null by
 * default.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetFileBlockLocationsReply {
    public JdoFileBlockInfoList getBlockList() {
        return blockList;
    }

    public void setBlockList(JdoFileBlockInfoList blockList) {
        this.blockList = blockList;
    }

    private JdoFileBlockInfoList blockList = null;
}
