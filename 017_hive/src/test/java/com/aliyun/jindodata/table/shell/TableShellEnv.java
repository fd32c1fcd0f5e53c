package com.aliyun.jindodata.table.shell;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileUtil;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.hive.conf.HiveConf;
import org.apache.hadoop.hive.metastore.api.Database;
import org.apache.hadoop.hive.metastore.api.FieldSchema;
import org.apache.hadoop.hive.ql.io.HiveIgnoreKeyTextOutputFormat;
import org.apache.hadoop.hive.ql.metadata.Hive;
import org.apache.hadoop.hive.ql.metadata.Partition;
import org.apache.hadoop.hive.ql.metadata.Table;
import org.apache.hadoop.mapred.TextInputFormat;

/**
 * One table-shell setting for all tests of the JVM, made as JindoTableMain makes it: the shipped
 * settings folder conf/table (its /tmp/jindotable root moved to a fresh temporary folder) serves
 * as HADOOP_CONF_DIR and HIVE_CONF_DIR, on the context class path. The embedded Derby metastore,
 * the local warehouse and the native stand-in's objects all live under that root.
 */
final class TableShellEnv {
  private static TableShellEnv instance;

  final Path root;
  final File confDir;
  final String logDir;
  final String workDir;
  private final ClassLoader confLoader;

  private TableShellEnv() throws IOException {
    root = Files.createTempDirectory("jindotable-test");
    Runtime.getRuntime().addShutdownHook(new Thread(() -> FileUtil.fullyDelete(root.toFile())));
    confDir = root.resolve("conf").toFile();
    Files.createDirectories(confDir.toPath());
    Path shipped = Paths.get(System.getProperty("table.conf.dir", "../../conf/table"));
    for (String site : new String[] {"core-site.xml", "hive-site.xml"}) {
      String text = new String(Files.readAllBytes(shipped.resolve(site)), StandardCharsets.UTF_8);
      Files.write(confDir.toPath().resolve(site),
          text.replace("/tmp/jindotable", root.toString()).getBytes(StandardCharsets.UTF_8));
    }
    logDir = root.resolve("logs").toString();
    workDir = "file://" + root.resolve("work");
    confLoader = new URLClassLoader(new URL[] {confDir.toURI().toURL()},
        TableShellEnv.class.getClassLoader());
    useConf();
  }

  static synchronized TableShellEnv get() throws IOException {
    if (instance == null) {
      instance = new TableShellEnv();
    }
    instance.useConf();
    return instance;
  }

  /** As JindoTableMain does: the settings folder on the context class path. */
  void useConf() {
    Thread.currentThread().setContextClassLoader(confLoader);
  }

  Hive hive() throws Exception {
    useConf();
    return Hive.get(new HiveConf());
  }

  Configuration conf() {
    useConf();
    Configuration conf = new Configuration();
    conf.addResource(new org.apache.hadoop.fs.Path(new File(confDir, "core-site.xml").getAbsolutePath()));
    conf.addResource(new org.apache.hadoop.fs.Path(new File(confDir, "hive-site.xml").getAbsolutePath()));
    return conf;
  }

  /** The file:// URI of a folder under the root. */
  String local(String relative) {
    return "file://" + root.resolve(relative);
  }

  /** The exit code and the printed text of one shell command. */
  static final class Run {
    final int rc;
    final String out;
    final String err;

    Run(int rc, String out, String err) {
      this.rc = rc;
      this.out = out;
      this.err = err;
    }

    @Override
    public String toString() {
      return "rc=" + rc + "\n--- out:\n" + out + "\n--- err:\n" + err;
    }
  }

  /**
   * Runs "jindotable argv..." through JindoTableMain's command table, catching what it prints
   * (also on the threads it starts) while still passing it on to the test log.
   */
  synchronized Run shell(String... argv) {
    useConf();
    PrintStream oldOut = System.out;
    PrintStream oldErr = System.err;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ByteArrayOutputStream err = new ByteArrayOutputStream();
    System.setOut(new PrintStream(new Tee(out, oldOut), true));
    System.setErr(new PrintStream(new Tee(err, oldErr), true));
    int rc;
    try {
      oldOut.println("jindotable " + String.join(" ", argv));
      rc = JindoTableMain.run(conf(), argv);
    } finally {
      System.out.flush();
      System.err.flush();
      System.setOut(oldOut);
      System.setErr(oldErr);
    }
    return new Run(rc, out.toString(StandardCharsets.UTF_8), err.toString(StandardCharsets.UTF_8));
  }

  private static final class Tee extends OutputStream {
    private final OutputStream a;
    private final OutputStream b;

    Tee(OutputStream a, OutputStream b) {
      this.a = a;
      this.b = b;
    }

    @Override
    public synchronized void write(int c) throws IOException {
      a.write(c);
      b.write(c);
    }

    @Override
    public synchronized void write(byte[] buf, int off, int len) throws IOException {
      a.write(buf, off, len);
      b.write(buf, off, len);
    }
  }

  /**
   * Creates db.name afresh, a text table of (id int, name string) partitioned by ds, at the given
   * location (null: the warehouse), with one data file per partition holding rows "<ds>-1" and
   * "<ds>-2".
   */
  Table createTable(String db, String name, String location, String... partitions) throws Exception {
    Hive hive = hive();
    if (!hive.getAllDatabases().contains(db)) {
      hive.getMSC().createDatabase(new Database(db, "", null, null));
    }
    hive.dropTable(db, name, true, true);
    Table t = new Table(db, name);
    t.setFields(Arrays.asList(new FieldSchema("id", "int", ""), new FieldSchema("name", "string", "")));
    if (partitions.length > 0) {
      t.setPartCols(Arrays.asList(new FieldSchema("ds", "string", "")));
    }
    t.setInputFormatClass(TextInputFormat.class);
    t.setOutputFormatClass(HiveIgnoreKeyTextOutputFormat.class);
    t.setSerializationLib("org.apache.hadoop.hive.serde2.lazy.LazySimpleSerDe");
    t.setSerdeParam("field.delim", ",");
    if (location != null) {
      t.setDataLocation(new org.apache.hadoop.fs.Path(location));
    }
    hive.createTable(t);
    t = hive.getTable(db, name);
    if (partitions.length == 0) {
      writeRows(t.getDataLocation(), "plain");
    }
    for (String ds : partitions) {
      Partition p = hive.createPartition(t, spec(ds));
      writeRows(p.getDataLocation(), ds);
    }
    return t;
  }

  private void writeRows(org.apache.hadoop.fs.Path dir, String tag) throws IOException {
    FileSystem fs = dir.getFileSystem(conf());
    try (FSDataOutputStream o = fs.create(new org.apache.hadoop.fs.Path(dir, "000000_0"), true)) {
      o.write(("1," + tag + "-1\n2," + tag + "-2\n").getBytes(StandardCharsets.UTF_8));
    }
  }

  static Map<String, String> spec(String ds) {
    Map<String, String> spec = new LinkedHashMap<>();
    spec.put("ds", ds);
    return spec;
  }

  Partition partition(String db, String name, String ds) throws Exception {
    Hive hive = hive();
    return hive.getPartition(hive.getTable(db, name), spec(ds), false);
  }

  /** The locations of the table's partitions, by partition name, as the metastore now has them. */
  Map<String, String> locations(String db, String name) throws Exception {
    Hive hive = hive();
    Map<String, String> locations = new LinkedHashMap<>();
    for (Partition p : hive.getPartitions(hive.getTable(db, name))) {
      locations.put(p.getName(), p.getLocation());
    }
    return locations;
  }

  /** The lines of the files directly under dir. */
  List<String> lines(String dir) throws IOException {
    org.apache.hadoop.fs.Path p = new org.apache.hadoop.fs.Path(dir);
    FileSystem fs = p.getFileSystem(conf());
    List<String> lines = new ArrayList<>();
    for (org.apache.hadoop.fs.FileStatus s : fs.listStatus(p)) {
      if (s.isFile() && !s.getPath().getName().startsWith(".")) {
        try (java.io.InputStream in = fs.open(s.getPath())) {
          String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
          lines.addAll(Arrays.asList(text.split("\n")));
        }
      }
    }
    lines.removeIf(String::isEmpty);
    return lines;
  }
}
