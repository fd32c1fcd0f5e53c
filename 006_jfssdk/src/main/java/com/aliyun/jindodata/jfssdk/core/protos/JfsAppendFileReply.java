package com.aliyun.jindodata.jfssdk.core.protos;

/**
 * Reply to an append: the length the file had, where the appended bytes start.
 */
public class JfsAppendFileReply {
    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    private long position;
}
