/*
 * Computes a table-driven, reflected 64-bit CRC, keeping the running value across update calls
 * until reset.
 */
package com.aliyun.jindodata.jfssdk.core.api;

import java.util.zip.Checksum;

/**
 * CRC-64/ECMA-182 in reflected form (as object stores report it): init and final xor all ones.
 */
public class CRC64 implements Checksum {
    private static final long POLY = 0xC96C5795D7870F42L;
    private static final long[] TABLE = new long[256];

    static {
        // Each entry is one byte value run through eight shift-xor steps, so update handles a
        // whole byte per lookup.
        for (int n = 0; n < 256; n++) {
            long crc = n;
            for (int k = 0; k < 8; k++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ POLY : crc >>> 1;
            }
            TABLE[n] = crc;
        }
    }

    private long value = 0;

    @Override
    public void update(int b) {
        // value holds the finalized CRC, so it is inverted to the raw register and back; 0 starts
        // the register at all ones.
        long crc = ~value;
        crc = TABLE[(int) ((crc ^ b) & 0xff)] ^ (crc >>> 8);
        value = ~crc;
    }

    @Override
    public void update(byte[] b, int off, int len) {
        long crc = ~value;
        for (int i = off; i < off + len; i++) {
            // The 0xff mask keeps negative signed bytes within the table's range.
            crc = TABLE[(int) ((crc ^ b[i]) & 0xff)] ^ (crc >>> 8);
        }
        value = ~crc;
    }

    @Override
    public long getValue() {
        return value;
    }

    @Override
    public void reset() {
        value = 0;
    }
}
