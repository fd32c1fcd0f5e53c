package com.aliyun.jindodata.distcp.util;

import com.hadoop.compression.lzo.LzopCodec;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.compress.SnappyCodec;

/**
 * Wraps copy streams with a codec picked from the file name suffix, compared case-insensitively.
 */
public class CompressorStream {

    /**
     * decorator InputStream with the compressor matching the file suffix.
     *
     * @param conf  hadoop-conf
     * @param outputCodec  target outputCodec
     * @param inputStream  original InputStream
     * @return  For compressed interface, return a decorator, otherwise return origin Stream.
     */
    public static InputStream decorateInputStream(Configuration conf,
                                                  String outputCodec,
                                                  InputStream inputStream,
                                                  Path inputFilePath) throws IOException {
        String suffix = DistCpUtils.getSuffix(inputFilePath.getName()).toLowerCase();
        // "keep" turns off all decompression so bytes are copied as-is. Any other outputCodec
        // value leaves the choice to the suffix.
        if ("keep".equals(outputCodec)) {
            return inputStream;
        } else if ("gz".equals(suffix) || "gzip".equals(suffix)) {
            FileSystem inputFs = inputFilePath.getFileSystem(conf);
            // The gzip reader gets the source file's length through ByteCounterInputStream, at the
            // cost of an extra getFileStatus call.
            return new GZIPInputStream(new ByteCounterInputStream(inputStream,
                    inputFs.getFileStatus(inputFilePath).getLen()));
        } else if ("snappy".equals(suffix)) {
            SnappyCodec snappyCodec = new SnappyCodec();
            snappyCodec.setConf(conf);
            return snappyCodec.createInputStream(inputStream);
        } else if ("lzop".equals(suffix) || "lzo".equals(suffix)) {
            LzopCodec codec = new LzopCodec();
            codec.setConf(conf);
            return codec.createInputStream(inputStream);
        }
        // Unknown suffixes such as ".txt" pass the stream through unchanged.
        return inputStream;
    }

    /**
     * decorator OutputStream with the compressor matching the file suffix.
     *
     * @param conf  hadoop-conf
     * @param outputCodec  target outputCodec
     * @param outputStream  original OutputStream
     * @return  For compressed interface, return a decorator, otherwise return origin Stream.
     */
    public static OutputStream decorateOutputStream(Configuration conf,
                                                    String outputCodec,
                                                    OutputStream outputStream,
                                                    Path outputFilePath) throws IOException {
        String suffix = DistCpUtils.getSuffix(outputFilePath.getName()).toLowerCase();
        // The output codec comes from the destination name, so a.gz copied to a.lzo is read with
        // gzip and rewritten with LZOP.
        if ("keep".equals(outputCodec)) {
            return outputStream;
        } else if ("gz".equals(suffix) || "gzip".equals(suffix)) {
            return new GZIPOutputStream(outputStream);
        } else if ("lzo".equals(suffix) || "lzop".equals(suffix)) {
            LzopCodec codec = new LzopCodec();
            codec.setConf(conf);
            return codec.createOutputStream(outputStream);
        } else if ("snappy".equals(suffix)) {
            SnappyCodec snappyCodec = new SnappyCodec();
            snappyCodec.setConf(conf);
            return snappyCodec.createOutputStream(outputStream);
        }
        return outputStream;
    }
}
