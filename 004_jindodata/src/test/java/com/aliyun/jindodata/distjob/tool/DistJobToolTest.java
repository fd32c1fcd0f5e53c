package com.aliyun.jindodata.distjob.tool;

import static com.aliyun.jindodata.distjob.tool.DistTestSupport.bucket;
import static com.aliyun.jindodata.distjob.tool.DistTestSupport.conf;
import static com.aliyun.jindodata.distjob.tool.DistTestSupport.confDir;
import static com.aliyun.jindodata.distjob.tool.DistTestSupport.makeTree;
import static com.aliyun.jindodata.distjob.tool.DistTestSupport.read;
import static com.aliyun.jindodata.distjob.tool.DistTestSupport.run;
import static com.aliyun.jindodata.distjob.tool.DistTestSupport.runMain;
import static com.aliyun.jindodata.distjob.tool.DistTestSupport.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aliyun.jindodata.types.JindoHadoopFileStatus;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.LocatedFileStatus;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.RemoteIterator;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The distjob tool's commands on local MapReduce, over oss:// on the native stand-in (whose objects
 * carry a storage class) and file://.
 */
class DistJobToolTest {
  /**
   * The store root, the temp folder and the audit and change log folders all live under this
   * per-test folder.
   */
  @TempDir java.nio.file.Path dir;

  private Configuration conf;
  private String tmp;

  @BeforeEach
  void setUp() {
    conf = conf(dir.resolve("store"));
    tmp = dir.resolve("tmp").toUri().toString();
  }

  /**
   * ToolRunner gets a copy of conf on each run, so settings one command parses do not carry into
   * the next run.
   */
  private DistTestSupport.Result distjob(String... args) throws Exception {
    return run(new JindoDistJobToolMain(), conf, args);
  }

  /**
   * The tree holds four files of 4, 8, 12 and 24 bytes in three nested folders under root.
   */
  private Path ossTree(String name) throws IOException {
    Path root = new Path("oss://" + bucket(name) + "/data");
    makeTree(root.getFileSystem(conf), root);
    return root;
  }

  /** The storage class name of every file under root, by path relative to root. */
  private Map<String, String> storageClasses(Path root) throws IOException {
    FileSystem fs = root.getFileSystem(conf);
    Map<String, String> m = new TreeMap<>();
    RemoteIterator<LocatedFileStatus> it = fs.listFiles(root, true);
    while (it.hasNext()) {
      Path p = it.next().getPath();
      // The cast expects the oss file system to return JindoHadoopFileStatus, which carries the
      // storage class name.
      JindoHadoopFileStatus st = (JindoHadoopFileStatus) fs.getFileStatus(p);
      // Dropping root's length plus one removes the root and its slash, so root/a/one.txt becomes
      // a/one.txt, the same key that all() builds.
      m.put(p.toString().substring(root.toString().length() + 1), st.getStorageClassName());
    }
    return m;
  }

  /**
   * Builds the expected map with each of makeTree's four files set to one class; tests copy it and
   * overwrite single entries.
   */
  private static Map<String, String> all(String storageClass) {
    Map<String, String> m = new TreeMap<>();
    for (String f : Arrays.asList("top.txt", "a/one.txt", "a/b/two.txt", "a/b/c/three.txt")) {
      m.put(f, storageClass);
    }
    return m;
  }

  @Test
  void checksumWritesTheMirrorTree() throws Exception {
    Path src = ossTree("checksum");
    FileSystem fs = src.getFileSystem(conf);
    // A second file with the same bytes as top.txt shows that equal content gives equal checksum
    // files, whatever the path.
    write(fs, new Path(src, "a/b/c/same-as-top.txt"), "top\n");
    // dest is a sibling of src, so it lies outside the tree being summed.
    Path dest = new Path(src.getParent(), "sums");

    DistTestSupport.Result r = distjob("-checksum", "--src", src.toString(), "--dest", dest.toString(), "--tmp", tmp);
    assertEquals(0, r.rc, r.toString());
    List<String> sums = new ArrayList<>();
    RemoteIterator<LocatedFileStatus> it = fs.listFiles(dest, true);
    while (it.hasNext()) {
      // Keys are relative to dest; each of the five source files maps to its own path with
      // .checksum appended.
      sums.add(it.next().getPath().toString().substring(dest.toString().length() + 1));
    }
    sums.sort(null);
    assertEquals(Arrays.asList("a/b/c/same-as-top.txt.checksum", "a/b/c/three.txt.checksum",
        "a/b/two.txt.checksum", "a/one.txt.checksum", "top.txt.checksum"), sums);
    String top = read(fs, new Path(dest, "top.txt.checksum"));
    assertFalse(top.isEmpty());
    assertEquals(top, read(fs, new Path(dest, "a/b/c/same-as-top.txt.checksum")), "same content, same checksum");
    assertNotEquals(top, read(fs, new Path(dest, "a/one.txt.checksum")));
    // The tool prints one line per file, naming the source and the checksum file it wrote.
    assertTrue(r.out.contains("Saved the checksum of src file: " + new Path(src, "a/one.txt")
        + " to dst file: " + new Path(dest, "a/one.txt.checksum")), r.out);

    // a dest beside src whose name starts with src's is not under it
    assertEquals(0, distjob("-checksum", "--src", src.toString(), "--dest", src + "-sums", "--tmp", tmp).rc);
  }

  @Test
  void archiveMovesFilesToArchiveOrColdArchive() throws Exception {
    Path root = ossTree("archive");
    // Without -c, every file at every depth moves to Archive.
    DistTestSupport.Result r = distjob("-archive", "-path", root.toString(), "-tmp", tmp);
    assertEquals(0, r.rc, r.toString());
    assertEquals(all("Archive"), storageClasses(root));

    Path cold = new Path(root, "a/b");
    // With -c on subtree a/b, only two.txt and three.txt change; the files above a/b keep Archive.
    assertEquals(0, distjob("-archive", "-path", cold.toString(), "-c", "-tmp", tmp).rc);
    Map<String, String> expected = all("Archive");
    expected.put("a/b/two.txt", "ColdArchive");
    expected.put("a/b/c/three.txt", "ColdArchive");
    assertEquals(expected, storageClasses(root));

    // the usage's form: the path after the flag
    assertEquals(0, distjob("-archive", "-tmp", tmp, "-c", new Path(root, "a").toString()).rc);
    // Archiving folder a with -c moves one.txt to ColdArchive and leaves the two files already
    // there as they were; only top.txt stays Archive.
    expected.put("a/one.txt", "ColdArchive");
    assertEquals(expected, storageClasses(root));
  }

  @Test
  void unarchiveMovesFilesBackToStandardOrIa() throws Exception {
    Path root = ossTree("unarchive");
    // The files are archived first, so that unarchive has something to move back.
    assertEquals(0, distjob("-archive", "-path", root.toString(), "-tmp", tmp).rc);

    // With -i the files go to IA; the later pass without it, run after archiving again, shows that
    // the default target is Standard.
    DistTestSupport.Result r = distjob("-unarchive", "-path", root.toString(), "-i", "-tmp", tmp);
    assertEquals(0, r.rc, r.toString());
    assertEquals(all("IA"), storageClasses(root));

    assertEquals(0, distjob("-archive", "-path", root.toString(), "-tmp", tmp).rc);
    assertEquals(0, distjob("-unarchive", "-path", root.toString(), "-tmp", tmp).rc);
    assertEquals(all("Standard"), storageClasses(root));
    // The content must survive the whole round of storage class changes.
    assertEquals("top\n", read(root.getFileSystem(conf), new Path(root, "top.txt")));
  }

  @Test
  void restoreMakesArchivedFilesReadable() throws Exception {
    Path root = ossTree("restore");
    assertEquals(0, distjob("-archive", "-path", root.toString(), "-tmp", tmp).rc);
    FileSystem fs = root.getFileSystem(conf);

    // Two days lies within the 1 to 7 range that the option rules accept.
    DistTestSupport.Result r = distjob("-restore", "-path", root.toString(), "-days", "2", "-tmp", tmp);
    assertEquals(0, r.rc, r.toString());
    assertEquals(all("Archive"), storageClasses(root), "restoring keeps the storage class");
    JindoHadoopFileStatus st = (JindoHadoopFileStatus) fs.getFileStatus(new Path(root, "a/b/c/three.txt"));
    // The message argument shows the status name when the number does not match.
    assertEquals(2, st.getRestoreStatus(), st.getRestoreStatusName());
    // Both a shallow file and a deeply nested archived file can be read after the restore.
    assertEquals("top\n", read(fs, new Path(root, "top.txt")));
    assertEquals("three three three three\n", read(fs, new Path(root, "a/b/c/three.txt")));
  }

  @Test
  void restoreTakesAGenericOption() throws Exception {
    Path root = ossTree("restoreD");
    assertEquals(0, distjob("-archive", "-path", root.toString(), "-tmp", tmp).rc);

    // The site files name another stand-in folder; -D names the one holding the objects.
    DistTestSupport.Result r = runMain(Files.createDirectories(dir.resolve("cwd")),
        confDir(dir.resolve("conf"), dir.resolve("elsewhere")), Collections.emptyMap(), Collections.emptyList(),
        DistJobToolMain.class.getName(), "-D", "fs.jindo.standin.root=" + dir.resolve("store"),
        "-restore", "-path", root.toString(), "-days", "3", "-tmp", tmp);
    assertEquals(0, r.rc, r.toString());
    // This check uses the test's own conf, which points at the store folder, so it sees restored
    // objects only if the child process honoured -D.
    JindoHadoopFileStatus st =
        (JindoHadoopFileStatus) root.getFileSystem(conf).getFileStatus(new Path(root, "a/b/c/three.txt"));
    assertEquals(2, st.getRestoreStatus(), st.getRestoreStatusName());
  }

  @Test
  void mkChangeLogTurnsAnAuditLogIntoDirectoryChanges() throws Exception {
    // Parsed in the JVM's default time zone; auditLine and time() format in that same zone, so the
    // expected times line up with what the tool reads.
    long t0 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-03-01 10:00:00").getTime();
    java.nio.file.Path audit = Files.createDirectories(dir.resolve("audit"));
    // The log also holds entries that the expected list leaves out: an open at t0+4000, a create
    // refused with allowed=false, and a line not in audit format. The paths containing "|" pass
    // through to the output unchanged.
    Files.write(audit.resolve("hdfs-audit.log"), (auditLine(t0, "mkdirs", "/data/a/b", "null")
        + auditLine(t0 + 1000, "create", "/data/a/b/f1", "null")
        + auditLine(t0 + 2000, "rename", "/data/a/b/f1", "/data/c/f1")
        + auditLine(t0 + 2000, "rename", "/data/a/b/f|2", "/data/c/f|2")
        + auditLine(t0 + 3000, "delete", "/data/c/f1", "null")
        + auditLine(t0 + 4000, "open", "/data/a/b/f2", "null")
        + auditLine(t0 + 5000, "create", "/data/x/denied", "null").replace("allowed=true", "allowed=false")
        + "not an audit line\n").getBytes(StandardCharsets.UTF_8));
    java.nio.file.Path changeLog = dir.resolve("out/changelog");

    // No temp folder is passed here; the tool's work folder sits beside the change log, and the
    // final assertion checks that it is gone.
    DistTestSupport.Result r = distjob("-mkChangeLog", "-auditLogDir", audit.toUri().toString(),
        "-changeLogDir", changeLog.toUri().toString());
    assertEquals(0, r.rc, r.toString());
    // This is the output of reduce task 0, the only file the test reads.
    List<String> lines = new ArrayList<>(Files.readAllLines(changeLog.resolve("dir_change-r-00000")));
    // Lines are trimmed so that surrounding whitespace does not affect the comparison; sorting
    // then removes any dependence on output order.
    lines.replaceAll(String::trim);
    lines.sort(null);
    // Each directory of a rename gets its one entry; a directory's update is its latest change.
    assertEquals(Arrays.asList(
        "dir,/,update," + time(t0 + 1000),
        "dir,/data,update," + time(t0 + 1000),
        "dir,/data/a,update," + time(t0 + 1000),
        "dir,/data/a/b,update," + time(t0 + 2000),
        "dir,/data/a/b/f1,renameDelete," + time(t0 + 2000),
        "dir,/data/a/b/f|2,renameDelete," + time(t0 + 2000),
        "dir,/data/c,update," + time(t0 + 3000),
        "dir,/data/c/f1,renameAdd," + time(t0 + 2000),
        "dir,/data/c/f|2,renameAdd," + time(t0 + 2000)), lines);
    assertFalse(Files.exists(dir.resolve("out/tmp")), "the work folder beside the change log is removed");
  }

  /**
   * Builds one tab-separated HDFS audit line whose timestamp has a comma before the milliseconds,
   * so t0 plus 1000 ms ends in 10:00:01,000.
   */
  private static String auditLine(long t, String cmd, String src, String dst) {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss,SSS").format(new Date(t))
        + " INFO FSNamesystem.audit: allowed=true\tugi=hdfs (auth:SIMPLE)\tip=/127.0.0.1\tcmd=" + cmd
        + "\tsrc=" + src + "\tdst=" + dst + "\tperm=hdfs:supergroup:rw-r--r--\tproto=rpc\n";
  }

  /**
   * The change log writes a dot before the milliseconds, so the same instant ends in 10:00:01.000.
   */
  private static String time(long t) {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(t));
  }
}
