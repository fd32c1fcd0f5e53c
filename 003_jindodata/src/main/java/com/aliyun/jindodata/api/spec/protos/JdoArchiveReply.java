/*
 * Plain holder of archive item names, filled by JdoArchiveReplyProto.unpack and read by pack.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoArchiveReply {
    public String[] getArchiveItems() {
        return archiveItems;
    }

    public void setArchiveItems(String[] archiveItems) {
        this.archiveItems = archiveItems;
    }

    private String[] archiveItems = null;
}
