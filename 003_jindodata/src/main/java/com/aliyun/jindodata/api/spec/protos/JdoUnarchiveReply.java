/*
 * Holds the unarchived item strings; the array is stored and returned by reference, not copied.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Unpacked form of JdoUnarchiveReplyProto.
 */
public class JdoUnarchiveReply {
    public String[] getUnArchiveItems() {
        return unArchiveItems;
    }

    public void setUnArchiveItems(String[] unArchiveItems) {
        this.unArchiveItems = unArchiveItems;
    }

    private String[] unArchiveItems = null;
}
