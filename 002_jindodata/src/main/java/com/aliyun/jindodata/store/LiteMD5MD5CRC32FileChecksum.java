/*
 * Holds a checksum only as text: `toString` returns it, while the length is zero, the bytes are
 * empty and `Writable` I/O does nothing. Unlike the CRC checksum classes, serializing this one
 * succeeds but carries no data.
 */
package com.aliyun.jindodata.store;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.hadoop.fs.FileChecksum;

public class LiteMD5MD5CRC32FileChecksum extends FileChecksum {
    @Override
    public String toString() {
        return checksumStr;
    }

    final String checksumStr;

    public LiteMD5MD5CRC32FileChecksum(String checksumStr) {
        this.checksumStr = checksumStr;
    }

    @Override
    public String getAlgorithmName() {
        return "LiteMetaChecksum";
    }

    @Override
    public int getLength() {
        // Reports zero length because no binary form is exposed; the value is available only
        // through `toString`.
        return 0;
    }

    @Override
    public byte[] getBytes() {
        return new byte[0];
    }

    @Override
    public void write(final DataOutput dataOutput) throws IOException {
        // Writes nothing, so a reader gets none of `checksumStr`.
        ;
    }

    @Override
    public void readFields(final DataInput dataInput) throws IOException {
        ;
    }
}
