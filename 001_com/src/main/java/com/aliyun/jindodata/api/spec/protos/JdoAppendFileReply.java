/*
 * Plain holder for one long position, which reads 0 until setPosition is called.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoAppendFileReply {
    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    private long position = 0L;
}
