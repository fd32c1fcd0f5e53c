/*
 * Copies Iceberg metadata files from a table's source location to a destination location,
 * replacing the source root text inside them with the destination root. The constructor fixes both
 * roots and their metadata subdirectories. convertPath maps a file under the source metadata
 * directory to the same relative path under the destination one, and it rejects any other path.
 * moveJsonFile rewrites text files directly. moveAvroFile decodes Avro records to JSON, rewrites
 * that text and encodes it again with the original schema and user metadata. Both read the whole
 * file into memory and overwrite any existing target.
 */
package com.aliyun.jindodata.table.tools.hive.moveto.iceberg;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.apache.avro.Schema;
import org.apache.avro.file.CodecFactory;
import org.apache.avro.file.DataFileStream;
import org.apache.avro.file.DataFileWriter;
import org.apache.avro.generic.GenericDatumReader;
import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.io.DecoderFactory;
import org.apache.avro.io.EncoderFactory;
import org.apache.avro.io.JsonDecoder;
import org.apache.avro.io.JsonEncoder;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataInputStream;
import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;

public class IcebergUtil {
  /**
   * The plain root strings are the search and replacement text used on file contents, while the
   * metadata paths drive convertPath.
   */
  private String srcStr;
  private String dstStr;
  private Path srcMetaDir;
  private Path dstMetaDir;
  private Configuration conf;

  public IcebergUtil(Path srcDir, Path dstDir, Configuration conf) {
    this.srcStr = srcDir.toString();
    this.dstStr = dstDir.toString();
    this.srcMetaDir = new Path(srcDir, "metadata");
    this.dstMetaDir = new Path(dstDir, "metadata");
    this.conf = conf;
  }

  public String convertPath(String oldPath) throws IOException {
    if (oldPath == null) {
      return null;
    }
    String srcMetaStr = srcMetaDir.toString();
    if (oldPath.startsWith(srcMetaStr + "/")) {
      return dstMetaDir.toString() + "/" + oldPath.substring(srcMetaStr.length() + 1);
    } else if (oldPath.equals(srcMetaStr)) {
      return dstMetaDir.toString();
    } else {
      throw new IOException("meta path " + oldPath
              + " is not under original table default metadata path " + srcMetaStr);
    }
  }

  private String pathToContent(FileStatus status) throws IOException {
    // The buffer is sized from the status length, so the whole file is held in memory, and
    // readFully from offset 0 fills it exactly.
    byte[] bytes = new byte[(int) status.getLen()];
    try (FSDataInputStream in = status.getPath().getFileSystem(conf).open(status.getPath())) {
      in.readFully(0, bytes);
      return new String(bytes, StandardCharsets.UTF_8);
    }
  }

  private byte[] pathToByteArray(FileStatus status) throws IOException {
    byte[] bytes = new byte[(int) status.getLen()];
    try (FSDataInputStream in = status.getPath().getFileSystem(conf).open(status.getPath())) {
      in.readFully(0, bytes);
      return bytes;
    }
  }

  private void byteArrayToFile(byte[] content, Path path) throws IOException {
    FileSystem fs = path.getFileSystem(conf);
    // Passing true overwrites an existing file at the target path instead of failing.
    try (FSDataOutputStream out = fs.create(path, true)) {
      out.write(content);
    }
  }

  private void contentToFile(String content, Path path) throws IOException {
    FileSystem fs = path.getFileSystem(conf);
    try (FSDataOutputStream out = fs.create(path, true)) {
      out.write(content.getBytes(StandardCharsets.UTF_8));
    }
  }

  public void moveJsonFile(FileStatus jsonFile) throws IOException {
    String jsonStr = pathToContent(jsonFile);
    // The replacement is applied to the whole JSON text before it is written to the mapped path
    // under the destination metadata directory.
    String updatedJson = jsonStr.replaceAll(srcStr, dstStr);
    contentToFile(updatedJson, new Path(convertPath(jsonFile.getPath().toString())));
  }

  public void moveAvroFile(FileStatus avroFile) throws IOException {
    byte[] avroByte = pathToByteArray(avroFile);
    ByteArrayInputStream avroIn = new ByteArrayInputStream(avroByte);
    ByteArrayOutputStream jsonOut = new ByteArrayOutputStream();
    GenericDatumReader<Object> reader = new GenericDatumReader<>();
    String updatedJson;
    Schema schema;
    Map<String, byte[]> meta = new HashMap<>();
    // Convert the avro records to json so the table paths can be rewritten as text
    try (DataFileStream<Object> streamReader = new DataFileStream<>(avroIn, reader)) {
      schema = streamReader.getSchema();
      // Only user metadata is carried over. Reserved avro.* keys such as the schema and codec are
      // left out because the writer sets them itself.
      for (String key : streamReader.getMetaKeys()) {
        if (!key.startsWith("avro.")) {
          meta.put(key, streamReader.getMeta(key));
        }
      }
      GenericDatumWriter genericDatumWriter = new GenericDatumWriter<>(schema);
      // Records are encoded back to back as compact JSON into one buffer, so the decoder below can
      // read them in the same order.
      JsonEncoder encoder = EncoderFactory.get().jsonEncoder(schema, jsonOut, false);
      long recordCount = 0L;
      while (streamReader.hasNext()) {
        Object datum = streamReader.next();
        genericDatumWriter.write(datum, encoder);
        ++recordCount;
      }
      encoder.flush();
      updatedJson = new String(jsonOut.toByteArray(), StandardCharsets.UTF_8)
              .replaceAll(srcStr, dstStr);
    }

    ByteArrayInputStream jsonIn = new ByteArrayInputStream(
            updatedJson.getBytes(StandardCharsets.UTF_8));
    ByteArrayOutputStream avroOut = new ByteArrayOutputStream();
    // Decoding with the same schema turns the rewritten JSON back into generic records that match
    // the original layout.
    GenericDatumReader genericDatumReader = new GenericDatumReader<>(schema);
    DataFileWriter<Object> writer = new DataFileWriter<>(new GenericDatumWriter<>());
    // The output is written uncompressed, whatever codec the input file used.
    writer.setCodec(CodecFactory.nullCodec());
    // Metadata has to be set before create, because create writes the file header.
    for (Map.Entry<String, byte[]> entry : meta.entrySet()) {
      writer.setMeta(entry.getKey(), entry.getValue());
    }
    writer.create(schema, avroOut);
    JsonDecoder jsonDecoder = DecoderFactory.get().jsonDecoder(schema, jsonIn);
    Object datum;
    // The JSON decoder signals the end of input with EOFException, which ends the loop. Each
    // decoded record is appended in order.
    while (true) {
      try {
        datum = genericDatumReader.read(null, jsonDecoder);
      } catch (EOFException eofException) {
        break;
      }
      writer.append(datum);
    }
    // Closing flushes the last block into avroOut, so the byte array is complete only after this
    // call.
    writer.close();
    byteArrayToFile(avroOut.toByteArray(), new Path(convertPath(avroFile.getPath().toString())));
  }
}
