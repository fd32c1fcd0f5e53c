package com.aliyun.jindodata.distcp.util;

import java.io.InputStream;

import org.apache.commons.io.input.CountingInputStream;

/**
 * Counts the bytes read from a stream of known length, and reports the rest as available. Remote
 * streams often report 0 available before their end, which would make GZIPInputStream stop after
 * the first member of a concatenated gzip file.
 */
public class ByteCounterInputStream extends CountingInputStream {
    private final long length;

    public ByteCounterInputStream(InputStream in, long length) {
        super(in);
        this.length = length;
    }

    @Override
    public int available() {
        return (int) Math.min(Integer.MAX_VALUE, Math.max(0L, length - getByteCount()));
    }

    /**
     * Marking is not supported, since a reset would make the count wrong.
     */
    @Override
    public boolean markSupported() {
        return false;
    }
}
