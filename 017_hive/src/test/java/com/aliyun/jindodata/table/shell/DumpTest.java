/*
 * Checks the -dumpmc command end to end against a local HTTP tunnel, started with the project,
 * table, a CSV file and the key pair. Each test runs the shell through dump, then reads back the
 * part files, gunzipped by name, as sorted sets of csv lines or as decoded TFRecord examples. One
 * test instead checks the Hive partition the dump created. tfrecords, fieldsByTag and varint form
 * a small protobuf reader for just the Example messages OdpsDumper writes.
 */
package com.aliyun.jindodata.table.shell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aliyun.jindodata.table.shell.TableShellEnv.Run;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.zip.GZIPInputStream;

import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.hive.metastore.api.Database;
import org.apache.hadoop.hive.metastore.api.FieldSchema;
import org.apache.hadoop.hive.ql.io.HiveIgnoreKeyTextOutputFormat;
import org.apache.hadoop.hive.ql.metadata.Hive;
import org.apache.hadoop.hive.ql.metadata.Partition;
import org.apache.hadoop.hive.ql.metadata.Table;
import org.apache.hadoop.hive.serde2.Deserializer;
import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspectorUtils;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapred.TextInputFormat;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import stubs.odps.OdpsTunnelStandIn;

/** -dumpmc: a MaxCompute table served by the tunnel stand-in, dumped to files or into a Hive table. */
class DumpTest {
  private static TableShellEnv env;
  private static HttpServer tunnel;
  private static String url;

  @BeforeAll
  static void setUp() throws Exception {
    env = TableShellEnv.get();
    File csv = env.root.resolve("scores.csv").toFile();
    // The header types id, name and score and leaves ds untyped; the rows hold a doubled quote and
    // an embedded comma to exercise csv quoting, and two days so a partition filter has a row to
    // exclude.
    Files.write(csv.toPath(), ("id:bigint,name:string,score:double,ds\n"
        + "1,\"alice \"\"al\"\"\",1.5,2024-01-01\n"
        + "2,\"bob, jr\",2.25,2024-01-01\n"
        + "3,carol,-3,2024-01-02\n").getBytes(StandardCharsets.UTF_8));
    // Port 0 lets the system pick a free port, which is read back for url.
    tunnel = OdpsTunnelStandIn.start(0, "proj", "scores", csv, "ak-id", "ak-secret");
    url = "http://127.0.0.1:" + tunnel.getAddress().getPort();
  }

  @AfterAll
  static void tearDown() {
    tunnel.stop(0);
  }

  private static Run dump(String... options) {
    // Every dump call carries the credentials, the tunnel url, the project and the table, with the
    // test's options after them.
    String[] head = {"-dumpmc", "-i", "ak-id", "-k", "ak-secret", "-t", url, "-project", "proj", "-table", "scores"};
    String[] argv = Arrays.copyOf(head, head.length + options.length);
    System.arraycopy(options, 0, argv, head.length, options.length);
    return env.shell(argv);
  }

  /** The part files written under dir, in name order. */
  private static List<FileStatus> parts(String dir) throws IOException {
    Path p = new Path(dir);
    FileSystem fs = p.getFileSystem(env.conf());
    List<FileStatus> parts = new ArrayList<>();
    for (FileStatus s : fs.listStatus(p)) {
      // Only part- files count, so other entries in the directory are ignored.
      if (s.getPath().getName().startsWith("part-")) {
        parts.add(s);
      }
    }
    return parts;
  }

  private static byte[] read(FileStatus s) throws IOException {
    FileSystem fs = s.getPath().getFileSystem(env.conf());
    try (InputStream in = s.getPath().getName().endsWith(".gz")
        ? new GZIPInputStream(fs.open(s.getPath())) : fs.open(s.getPath())) {
      return in.readAllBytes();
    }
  }

  private static TreeSet<String> csvLines(String dir) throws IOException {
    TreeSet<String> lines = new TreeSet<>();
    for (FileStatus s : parts(dir)) {
      // All parts go into one sorted set, so the result does not depend on how records were split
      // among writers.
      lines.addAll(Arrays.asList(new String(read(s), StandardCharsets.UTF_8).split("\n")));
    }
    // An empty part file splits into a single "", which is dropped here.
    lines.remove("");
    return lines;
  }

  @Test
  void dumpsAPartitionToCsv() throws Exception {
    String out = env.local("dump/csv");
    // Two writers but only two records, and so one batch, so at most part-00000 and part-00001 can
    // appear; the expected lines have no ds column.
    Run r = dump("-p", "ds=2024-01-01", "-f", "csv", "-o", out, "-m", "2");
    assertEquals(0, r.rc, r::toString);
    assertFalse(r.err.contains("Failed dumping table."), r::toString);
    for (FileStatus s : parts(out)) {
      assertTrue(s.getPath().getName().matches("part-0000[01]\\.csv"), s.getPath().toString());
    }
    assertEquals(new TreeSet<>(Arrays.asList("1,\"alice \"\"al\"\"\",1.5", "2,\"bob, jr\",2.25")), csvLines(out));
  }

  @Test
  void dumpsTheWholeTableCompressed() throws Exception {
    String out = env.local("dump/gz");
    // No -p, so all three rows come back with ds included, and -c makes the single part
    // part-00000.csv.gz.
    Run r = dump("-c", "-o", out, "-m", "1");
    assertEquals(0, r.rc, r::toString);
    assertTrue(r.err.contains("Dump format not provided, using csv by default."), r::toString);
    assertEquals("part-00000.csv.gz", parts(out).get(0).getPath().getName());
    assertEquals(new TreeSet<>(Arrays.asList("1,\"alice \"\"al\"\"\",1.5,2024-01-01", "2,\"bob, jr\",2.25,2024-01-01",
        "3,carol,-3,2024-01-02")), csvLines(out));
  }

  @Test
  void dumpsToTfrecord() throws Exception {
    String out = env.local("dump/tfrecord");
    // ds=2024-01-02 selects only carol.
    Run r = dump("-p", "ds=2024-01-02", "-f", "tfrecord", "-o", out, "-m", "1");
    assertEquals(0, r.rc, r::toString);
    List<FileStatus> parts = parts(out);
    assertEquals(1, parts.size());
    assertEquals("part-00000.tfrecord", parts.get(0).getPath().getName());
    List<Map<String, Object>> examples = tfrecords(read(parts.get(0)));
    assertEquals(1, examples.size());
    Map<String, Object> expected = new TreeMap<>();
    expected.put("id", 3L);
    expected.put("name", "carol");
    // score is a double column, so -3 comes back as the float -3.0f, while id comes back as a
    // long.
    expected.put("score", -3.0f);
    assertEquals(expected, examples.get(0));
  }

  @Test
  void dumpsIntoAHiveTable() throws Exception {
    Hive hive = env.hive();
    if (!hive.getAllDatabases().contains("dumpdb")) {
      // The database is made if missing and the table dropped and recreated, so repeated runs
      // start empty.
      hive.getMSC().createDatabase(new Database("dumpdb", "", null, null));
    }
    hive.dropTable("dumpdb", "scores", true, true);
    Table t = new Table("dumpdb", "scores");
    t.setFields(Arrays.asList(new FieldSchema("id", "bigint", ""), new FieldSchema("name", "string", ""),
        new FieldSchema("score", "double", "")));
    t.setPartCols(Arrays.asList(new FieldSchema("ds", "string", "")));
    t.setInputFormatClass(TextInputFormat.class);
    t.setOutputFormatClass(HiveIgnoreKeyTextOutputFormat.class);
    t.setSerializationLib("org.apache.hadoop.hive.serde2.lazy.LazySimpleSerDe");
    // ',' as field delimiter and '\' as escape char, which the dumper takes from the SerDe
    // parameters.
    t.setSerdeParam("field.delim", ",");
    t.setSerdeParam("escape.delim", "\\");
    hive.createTable(t);

    // -ms 1 puts each record in its own file, and no output path is given.
    Run r = dump("-p", "ds=2024-01-01", "-hive", "dumpdb.scores", "-ms", "1");
    assertEquals(0, r.rc, r::toString);
    assertFalse(r.err.contains("Failed dumping table."), r::toString);

    // the partition was made, and Hive's own SerDe reads the rows from its files: csv quoting is
    // not used there, the table's escape char keeps the delimiter inside "bob, jr"
    t = hive.getTable("dumpdb", "scores");
    List<Partition> partitions = hive.getPartitions(t);
    assertEquals(1, partitions.size());
    assertEquals("ds=2024-01-01", partitions.get(0).getName());
    String dir = partitions.get(0).getLocation();
    List<FileStatus> files = new ArrayList<>();
    for (FileStatus s : new Path(dir).getFileSystem(env.conf()).listStatus(new Path(dir))) {
      // No hidden temporary file is left behind after the renames.
      assertFalse(s.getPath().getName().startsWith("."), s.getPath().toString());
      files.add(s);
    }
    assertEquals(2, files.size(), "one file per record with -ms 1");
    Deserializer serde = t.getDeserializer();
    List<String> rows = new ArrayList<>();
    for (String line : env.lines(dir)) {
      rows.add(String.valueOf(ObjectInspectorUtils.copyToStandardJavaObject(
          serde.deserialize(new Text(line)), serde.getObjectInspector())));
    }
    rows.sort(null);
    // Parsed by the table's own deserializer: "bob, jr" stays one field and the doubled quote from
    // the tunnel csv is a single quote.
    assertEquals(Arrays.asList("[1, alice \"al\", 1.5]", "[2, bob, jr, 2.25]"), rows);
  }

  @Test
  void missingOptionsAndFailures() throws Exception {
    // No credentials: rc 1 before any dump starts.
    Run r = env.shell("-dumpmc");
    assertEquals(1, r.rc, r::toString);
    assertTrue(r.err.contains("Invalid accessId or accessSecret!"), r::toString);
    assertFalse(r.err.contains("Failed dumping table."), r::toString);

    String out = env.local("dump/denied");
    // A wrong secret makes the tunnel answer 403, and no part file is created.
    r = env.shell("-dumpmc", "-i", "ak-id", "-k", "wrong", "-t", url, "-project", "proj", "-table", "scores",
        "-o", out);
    assertTrue(r.err.contains("answered 403"), r::toString);
    assertTrue(r.err.contains("Failed dumping table."), r::toString);
    assertFalse(new Path(out).getFileSystem(env.conf()).exists(new Path(out, "part-00000.csv")));

    // An unknown format is refused by name.
    r = dump("-f", "json", "-o", out);
    assertTrue(r.err.contains("Unsupported dump format 'json', csv or tfrecord expected"), r::toString);
    assertTrue(r.err.contains("Failed dumping table."), r::toString);
  }

  /** The features of each tf.train.Example record of a TFRecord file: int64, float or string values. */
  static List<Map<String, Object>> tfrecords(byte[] file) throws IOException {
    List<Map<String, Object>> examples = new ArrayList<>();
    ByteBuffer in = ByteBuffer.wrap(file).order(ByteOrder.LITTLE_ENDIAN);
    while (in.hasRemaining()) {
      // Each frame is an 8-byte little-endian length, a 4-byte masked crc, the data and another
      // 4-byte masked crc; the crcs are skipped, not checked.
      byte[] data = new byte[(int) in.getLong()];
      in.getInt(); // masked crc of the length
      in.get(data);
      in.getInt(); // masked crc of the data
      Map<String, Object> features = new TreeMap<>();
      // Example { Features features = 1 }, Features { repeated FeatureEntry feature = 1 }
      for (byte[] entry : fieldsByTag(fieldsByTag(data).get(1).get(0)).get(1)) {
        Map<Integer, List<byte[]>> kv = fieldsByTag(entry);
        String key = new String(kv.get(1).get(0), StandardCharsets.UTF_8);
        Map<Integer, List<byte[]>> feature = fieldsByTag(kv.get(2).get(0));
        // A Feature from the dumper has one field, whose number is the kind.
        int kind = feature.keySet().iterator().next();
        byte[] list = feature.get(kind).get(0);
        DataInputStream value = new DataInputStream(new ByteArrayInputStream(list));
        if (kind == 1) { // bytes_list { bytes value = 1 }
          features.put(key, new String(fieldsByTag(list).get(1).get(0), StandardCharsets.UTF_8));
        } else if (kind == 2) { // float_list { float value = 1 }, one fixed32
          // Skips the fixed32 key byte before the four float bytes.
          value.readByte();
          features.put(key, ByteBuffer.wrap(value.readNBytes(4)).order(ByteOrder.LITTLE_ENDIAN).getFloat());
        } else { // int64_list { int64 value = 1 }, one varint
          // Skips the varint key byte; the rest is the value.
          value.readByte();
          features.put(key, varint(ByteBuffer.wrap(value.readAllBytes())));
        }
      }
      examples.add(features);
    }
    return examples;
  }

  /** The length-delimited fields of a protobuf message, by field number. */
  private static Map<Integer, List<byte[]>> fieldsByTag(byte[] message) {
    Map<Integer, List<byte[]>> fields = new TreeMap<>();
    ByteBuffer in = ByteBuffer.wrap(message);
    while (in.hasRemaining()) {
      // Every field is read as length-delimited, which all the fields decoded here are.
      int tag = (int) varint(in);
      byte[] value = new byte[(int) varint(in)];
      in.get(value);
      // tag >>> 3 drops the wire type and leaves the field number; repeated fields collect in
      // order.
      fields.computeIfAbsent(tag >>> 3, k -> new ArrayList<>()).add(value);
    }
    return fields;
  }

  private static long varint(ByteBuffer in) {
    long v = 0;
    for (int shift = 0; ; shift += 7) {
      byte b = in.get();
      v |= (long) (b & 0x7F) << shift;
      // Bytes are signed, so b >= 0 means the continuation bit is clear and this is the last byte.
      if (b >= 0) {
        return v;
      }
    }
  }
}
