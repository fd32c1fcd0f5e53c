package com.aliyun.jindodata.distjob.tool;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.LocatedFileStatus;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.RemoteIterator;
import org.apache.hadoop.util.Tool;
import org.apache.hadoop.util.ToolRunner;

/**
 * Shared by the dist tool tests: MapReduce in local mode, oss:// on the native stand-in (objects are
 * files under a local root), and runs of the tools in this JVM or as the command a user types.
 */
final class DistTestSupport {
  private static final AtomicInteger BUCKETS = new AtomicInteger();

  private DistTestSupport() {
  }

  /** What one run of a tool returned and printed. */
  static final class Result {
    final int rc;
    final String out;
    final String err;

    Result(int rc, String out, String err) {
      this.rc = rc;
      this.out = out;
      this.err = err;
    }

    @Override
    public String toString() {
      return "rc=" + rc + "\n--- out\n" + out + "\n--- err\n" + err;
    }
  }

  /** The settings a user puts in core-site.xml for the stand-in and local MapReduce. */
  static Map<String, String> settings(java.nio.file.Path standinRoot) {
    Map<String, String> s = new TreeMap<>();
    s.put("mapreduce.framework.name", "local");
    s.put("fs.oss.impl", "com.aliyun.jindodata.oss.JindoOssFileSystem");
    s.put("fs.oss.endpoint", "oss-cn-hangzhou.aliyuncs.com");
    s.put("fs.oss.accessKeyId", "dummy-access-key-id");
    s.put("fs.oss.accessKeySecret", "dummy-access-key-secret");
    s.put("fs.jindo.standin.root", standinRoot.toString());
    s.put("hadoop.tmp.dir", standinRoot.resolveSibling("hadoop-tmp").toString());
    return s;
  }

  static Configuration conf(java.nio.file.Path standinRoot) {
    Configuration conf = new Configuration();
    settings(standinRoot).forEach(conf::set);
    return conf;
  }

  /**
   * A bucket name not used before in this JVM: file systems are cached per bucket, and each one
   * keeps the stand-in root it was made with.
   */
  static String bucket(String name) {
    return "disttests-" + name + "-" + BUCKETS.incrementAndGet();
  }

  /** Runs a tool in this JVM, with what it prints to System.out and System.err. */
  static Result run(Tool tool, Configuration conf, String... args) throws Exception {
    PrintStream oldOut = System.out;
    PrintStream oldErr = System.err;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ByteArrayOutputStream err = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
    System.setErr(new PrintStream(err, true, StandardCharsets.UTF_8));
    int rc;
    try {
      rc = ToolRunner.run(new Configuration(conf), tool, args);
    } finally {
      System.setOut(oldOut);
      System.setErr(oldErr);
    }
    Result r = new Result(rc, out.toString(StandardCharsets.UTF_8), err.toString(StandardCharsets.UTF_8));
    oldOut.print(r.out);
    oldErr.print(r.err);
    return r;
  }

  /** Writes the settings as core-site.xml into a new folder dir. */
  static java.nio.file.Path confDir(java.nio.file.Path dir, java.nio.file.Path standinRoot) throws IOException {
    Files.createDirectories(dir);
    StringBuilder sb = new StringBuilder("<configuration>\n");
    settings(standinRoot).forEach((k, v) -> sb.append("  <property><name>").append(k)
        .append("</name><value>").append(v).append("</value></property>\n"));
    sb.append("</configuration>\n");
    Files.write(dir.resolve("core-site.xml"), sb.toString().getBytes(StandardCharsets.UTF_8));
    return dir;
  }

  /**
   * Runs a tool's main as a user does: a new java process in the folder cwd, with confDir first on
   * the class path and as HADOOP_CONF_DIR, and the given environment and JVM options.
   */
  static Result runMain(java.nio.file.Path cwd, java.nio.file.Path confDir, Map<String, String> env,
      List<String> jvmOptions, String mainClass, String... args) throws Exception {
    String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
    List<String> cmd = new ArrayList<>();
    cmd.add(new File(System.getProperty("java.home"), "bin/java").getPath());
    cmd.addAll(jvmOptions);
    cmd.add("-cp");
    cmd.add(confDir + File.pathSeparator + cp);
    cmd.add(mainClass);
    cmd.addAll(Arrays.asList(args));
    ProcessBuilder pb = new ProcessBuilder(cmd).directory(cwd.toFile());
    pb.environment().put("HADOOP_CONF_DIR", confDir.toString());
    pb.environment().putAll(env);
    File outFile = cwd.resolve("stdout.txt").toFile();
    File errFile = cwd.resolve("stderr.txt").toFile();
    Process p = pb.redirectOutput(outFile).redirectError(errFile).start();
    if (!p.waitFor(5, TimeUnit.MINUTES)) {
      p.destroyForcibly();
      throw new IllegalStateException(mainClass + " did not end in 5 minutes");
    }
    Result r = new Result(p.exitValue(), new String(Files.readAllBytes(outFile.toPath()), StandardCharsets.UTF_8),
        new String(Files.readAllBytes(errFile.toPath()), StandardCharsets.UTF_8));
    Files.delete(outFile.toPath());
    Files.delete(errFile.toPath());
    return r;
  }

  static void write(FileSystem fs, Path file, String text) throws IOException {
    try (FSDataOutputStream out = fs.create(file, true)) {
      out.write(text.getBytes(StandardCharsets.UTF_8));
    }
  }

  static String read(FileSystem fs, Path file) throws IOException {
    try (InputStream in = fs.open(file)) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  /** A small tree with nested folders: top.txt, a/one.txt, a/b/two.txt, a/b/c/three.txt. */
  static void makeTree(FileSystem fs, Path root) throws IOException {
    write(fs, new Path(root, "top.txt"), "top\n");
    write(fs, new Path(root, "a/one.txt"), "one one\n");
    write(fs, new Path(root, "a/b/two.txt"), "two two two\n");
    write(fs, new Path(root, "a/b/c/three.txt"), "three three three three\n");
  }

  /** The files under root, by path relative to root, with the MD5 of their content. */
  static Map<String, String> digests(FileSystem fs, Path root) throws Exception {
    Map<String, String> m = new TreeMap<>();
    String base = fs.getFileStatus(root).getPath().toUri().getPath();
    RemoteIterator<LocatedFileStatus> it = fs.listFiles(root, true);
    while (it.hasNext()) {
      LocatedFileStatus st = it.next();
      String rel = st.getPath().toUri().getPath().substring(base.length() + 1);
      if (rel.endsWith(".crc")) {
        continue;
      }
      MessageDigest md5 = MessageDigest.getInstance("MD5");
      try (InputStream in = fs.open(st.getPath())) {
        md5.update(in.readAllBytes());
      }
      StringBuilder hex = new StringBuilder();
      for (byte b : md5.digest()) {
        hex.append(String.format("%02x", b));
      }
      m.put(rel, hex.toString());
    }
    return m;
  }

  /** The modification times of the files under root, by path relative to root. */
  static Map<String, Long> mtimes(FileSystem fs, Path root) throws IOException {
    Map<String, Long> m = new TreeMap<>();
    String base = fs.getFileStatus(root).getPath().toUri().getPath();
    RemoteIterator<LocatedFileStatus> it = fs.listFiles(root, true);
    while (it.hasNext()) {
      FileStatus st = it.next();
      m.put(st.getPath().toUri().getPath().substring(base.length() + 1), st.getModificationTime());
    }
    return m;
  }
}
