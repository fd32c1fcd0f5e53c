/*
 * Stores one epoch-millisecond value as decimal text in a single file on a Hadoop FileSystem and
 * reads it back. write replaces the file, and getLastBatchTime needs an earlier write, since it
 * reads the whole file and parses it as a long.
 */
package com.aliyun.jindodata.distapp.hdfschangelog;

import java.io.IOException;

import org.apache.hadoop.fs.FSDataInputStream;
import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;

/**
 * Records and retrieve the last timestamp we processed the HDFS audit log.
 */
public class AuditTimestampRecorder {
    private FileSystem fs;
    private Path file;

    public AuditTimestampRecorder(FileSystem fs, Path file) {
        this.fs = fs;
        this.file = file;
    }

    public void write(long lastBatchTime) throws IOException {
        // Decimal text, e.g. 12345 becomes the five bytes "12345", decoded with the same default
        // charset in getLastBatchTime.
        byte[] bytes = Long.toString(lastBatchTime).getBytes();
        // Passing true overwrites an existing file instead of failing, so each write replaces the
        // previous value.
        try (FSDataOutputStream out = fs.create(file, true)) {
            out.write(bytes);
        }
    }

    public long getLastBatchTime() throws IOException {
        byte[] buffer;
        try (FSDataInputStream in = fs.open(file)) {
            buffer = in.readAllBytes();
        }

        String value = new String(buffer);
        // An empty file, or text other than a signed decimal long, throws NumberFormatException; a
        // missing file already fails in open with an IOException.
        long lastBatchTime = Long.parseLong(value);
        return lastBatchTime;
    }
}
