/*
 * Enumerates the file kinds, each paired with a fixed integer id from 0 to 3 that getTypeId
 * returns.
 */
package com.aliyun.jindodata.jfssdk;

public enum JfsFileType {
    UNKNOWN(0),
    DIRECTORY(1),
    FILE(2),
    SYMLINK(3);

    private final int typeId;

    JfsFileType(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }
}
