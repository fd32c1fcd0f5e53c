package com.aliyun.jindodata.distcp.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Counts the bytes read from a stream of known length, and reports the rest as available. Remote
 * streams often report 0 available before their end, which would make GZIPInputStream stop after
 * the first member of a concatenated gzip file.
 */
public class ByteCounterInputStream extends FilterInputStream {
    private final long length;
    private long count = 0;

    public ByteCounterInputStream(InputStream in, long length) {
        super(in);
        this.length = length;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        if (b >= 0) {
            count++;
        }
        return b;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int n = super.read(b, off, len);
        if (n > 0) {
            count += n;
        }
        return n;
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = super.skip(n);
        count += skipped;
        return skipped;
    }

    @Override
    public int available() throws IOException {
        return (int) Math.min(Integer.MAX_VALUE, Math.max(0L, length - count));
    }

    /**
     * Marking is not supported, since a reset would make the count wrong.
     */
    @Override
    public boolean markSupported() {
        return false;
    }
}
