/*
 * Runs the table shell's storage-class commands on a fresh three-partition table per test and
 * checks exit codes, messages, and the storage class or tags of each partition afterwards. Each
 * test calls table with its own name and runs shell with options. It then reads the class of file
 * 000000_0 in every partition through the Hadoop file system and compares it with expect or with
 * the classes read before.
 */
package com.aliyun.jindodata.table.shell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aliyun.jindodata.api.spec.protos.JdoStringKeyValuePair;
import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.table.shell.TableShellEnv.Run;
import com.aliyun.jindodata.types.JindoHadoopFileStatus;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.hive.ql.metadata.Hive;
import org.apache.hadoop.hive.ql.metadata.Partition;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * -archiveTable, -unarchiveTable and -setStorageClass on a table on oss://, whose files the native
 * stand-in keeps with their storage class (1 Standard, 2 IA, 3 Archive, 4 ColdArchive).
 */
class ArchiveCommandsTest {
  /**
   * The conditions compare these values as strings, so ds < '2024-02-01' picks the first two.
   */
  private static final String[] DAYS = {"2024-01-01", "2024-01-02", "2024-02-01"};
  private static TableShellEnv env;

  @BeforeAll
  static void setUp() throws Exception {
    env = TableShellEnv.get();
  }

  /**
   * Each test passes a different name, so no test sees another's changes.
   */
  private static String table(String name) throws Exception {
    env.createTable("archiving", name, "oss://table-bucket/archiving/" + name, DAYS);
    return "archiving." + name;
  }

  /**
   * Appends -l with the environment's log directory to every command.
   */
  private static Run shell(String... argv) {
    String[] all = Arrays.copyOf(argv, argv.length + 2);
    all[argv.length] = "-l";
    all[argv.length + 1] = env.logDir;
    return env.shell(all);
  }

  /** The storage class of each partition's data file, by partition value. */
  private static Map<String, Integer> classes(String name) throws Exception {
    Map<String, Integer> classes = new TreeMap<>();
    for (String ds : DAYS) {
      Path file = new Path(env.partition("archiving", name, ds).getDataLocation(), "000000_0");
      FileStatus status = file.getFileSystem(env.conf()).getFileStatus(file);
      // The status must be a JindoHadoopFileStatus, which carries the class as an int.
      classes.put(ds, ((JindoHadoopFileStatus) status).getStorageClass());
    }
    return classes;
  }

  private static Map<String, Integer> expect(int first, int second, int third) {
    Map<String, Integer> m = new TreeMap<>();
    m.put(DAYS[0], first);
    m.put(DAYS[1], second);
    m.put(DAYS[2], third);
    return m;
  }

  @Test
  void archiveChangesOnlyMatchingPartitions() throws Exception {
    String t = table("archived");
    // The starting class is read, not assumed, because the third partition must keep it.
    int standard = classes("archived").get(DAYS[0]);
    Run r = shell("-archiveTable", "-t", t, "-a", "-c", "ds < '2024-02-01'");
    assertEquals(0, r.rc, r::toString);
    assertTrue(r.out.contains("Found 2 partitions in total, and all are successfully converted to Archive."), r::toString);
    assertTrue(r.out.contains("ArchiveTable finished for table " + t + " to storage policy 67 with condition "
        + "\"ds < '2024-02-01'\"."), r::toString);
    assertEquals(expect(3, 3, standard), classes("archived"));

    // to Standard: restore, wait for it, then change the class
    r = shell("-unarchiveTable", "-t", t, "-c", "ds = '2024-01-01'");
    assertEquals(0, r.rc, r::toString);
    assertTrue(r.out.contains("Found 1 partitions in total, and all are successfully converted to Standard."), r::toString);
    assertEquals(expect(1, 3, standard), classes("archived"));

    // to IA: only archived files warm up, Standard ones stay
    r = shell("-unarchiveTable", "-t", t, "-i", "-fullTable");
    assertEquals(0, r.rc, r::toString);
    assertTrue(r.out.contains("Found 3 partitions in total, and all are successfully converted to IA."), r::toString);
    // The first partition was already Standard and stays 1, the archived second warms to IA, and
    // the third keeps its class.
    assertEquals(expect(1, 2, standard), classes("archived"));
  }

  @Test
  void beforeSelectsOnlyOldPartitions() throws Exception {
    String t = table("aged");
    // make ds=2024-01-02 sixty days old
    Hive hive = env.hive();
    Partition p = env.partition("archiving", "aged", DAYS[1]);
    // Create time is in seconds: now minus 60 * 86400 = 5,184,000 seconds.
    p.getTPartition().setCreateTime((int) (System.currentTimeMillis() / 1000) - 60 * 86400);
    hive.getMSC().alter_partition("archiving", "aged", p.getTPartition());
    int standard = classes("aged").get(DAYS[0]);

    // Only the aged partition is older than 30 days, so one partition becomes ColdArchive (4)
    // while the others keep their class.
    Run r = shell("-archiveTable", "-t", t, "-ca", "-fullTable", "-before", "30");
    assertEquals(0, r.rc, r::toString);
    assertTrue(r.out.contains("Found 1 partitions in total, and all are successfully converted to ColdArchive."),
        r::toString);
    assertTrue(r.out.contains("with condition \"fullTable\" & created before 30 days."), r::toString);
    assertEquals(expect(standard, 4, standard), classes("aged"));
  }

  @Test
  void setStorageClassTagsMatchingPartitions() throws Exception {
    String t = table("tagged");
    Map<String, Integer> before = classes("tagged");
    Run r = shell("-setStorageClass", "-t", t, "-i", "-c", "ds >= '2024-01-02'");
    assertEquals(0, r.rc, r::toString);
    assertTrue(r.out.contains("Found 2 partitions in total, and all are successfully converted to IA."), r::toString);
    assertTrue(r.out.contains("SetStorageClass finished for table " + t + " to storage class IA"), r::toString);
    Map<String, String> tags = new TreeMap<>();
    for (String ds : DAYS) {
      Path dir = env.partition("archiving", "tagged", ds).getDataLocation();
      JindoHadoopSystem fs = (JindoHadoopSystem) dir.getFileSystem(env.conf());
      Map<String, String> pairs = new HashMap<>();
      // Tags are read on the partition directory, and a null pair list counts as no tags.
      JdoStringKeyValuePair[] list = fs.getTaggingStore(dir).getObjectTagging(dir).getPairs();
      for (JdoStringKeyValuePair pair : list == null ? new JdoStringKeyValuePair[0] : list) {
        pairs.put(pair.getKey(), pair.getValue());
      }
      // String.valueOf turns an absent tag into "null", which the expected map uses for the
      // unselected first partition.
      tags.put(ds, String.valueOf(pairs.get("x-oss-transition-storage-class")));
    }
    Map<String, String> expected = new TreeMap<>();
    expected.put(DAYS[0], "null");
    expected.put(DAYS[1], "IA");
    expected.put(DAYS[2], "IA");
    assertEquals(expected, tags);
    // tagging leaves the transition to the store: the classes stay
    assertEquals(before, classes("tagged"));
  }

  @Test
  void explainChangesNothing() throws Exception {
    String t = table("explained");
    Map<String, Integer> before = classes("explained");
    // -e lists the partitions it would convert and changes nothing.
    Run r = shell("-archiveTable", "-t", t, "-i", "-c", "ds > '2024-01-01'", "-e");
    assertEquals(0, r.rc, r::toString);
    assertTrue(r.out.contains("Found 2 partitions to convert to IA:"), r::toString);
    // Partitions are listed one per line, indented four spaces.
    assertTrue(r.out.contains("    ds=2024-02-01"), r::toString);
    assertFalse(r.out.contains("    ds=2024-01-01"), r::toString);
    assertTrue(r.out.contains("(explain only)."), r::toString);
    r = shell("-unarchiveTable", "-t", t, "-a", "-fullTable", "-explain");
    assertEquals(0, r.rc, r::toString);
    assertTrue(r.out.contains("Found 3 partitions to convert to Archive:"), r::toString);
    // Neither explain run, with -e or with -explain, changed any class.
    assertEquals(before, classes("explained"));
  }

  @Test
  void errors() throws Exception {
    String t = table("errors");
    Map<String, Integer> before = classes("errors");
    // An unknown table gives rc -1 with the HiveException's message on stderr.
    Run r = shell("-archiveTable", "-t", "archiving.nothing", "-a", "-fullTable");
    assertEquals(-1, r.rc, r::toString);
    assertTrue(r.err.contains("archiveTable: Failed by HiveException"), r::toString);
    assertTrue(r.err.contains("Table not found nothing"), r::toString);

    // SetStoragePolicyMain.setPolicy hands a bad name on as a RuntimeException, which leaves the main
    RuntimeException e = assertThrows(RuntimeException.class,
        () -> shell("-archiveTable", "-t", "nodot", "-a", "-fullTable"));
    assertTrue(e.getMessage().contains("The format of table name must be like 'dbName.tableName'."), e::toString);

    // A condition that matches nothing is not an error: rc 0 and zero partitions.
    r = shell("-archiveTable", "-t", t, "-a", "-c", "ds > '2030-01-01'");
    assertEquals(0, r.rc, r::toString);
    assertTrue(r.out.contains("Found 0 partitions in total"), r::toString);

    // Each invalid option combination below fails with rc -1 and its own message, and the final
    // class check shows no file was touched.
    r = shell("-archiveTable", "-t", t, "-i", "-a", "-fullTable");
    assertEquals(-1, r.rc, r::toString);
    assertTrue(r.err.contains("-i and -a cannot appear at the same time."), r::toString);
    r = shell("-archiveTable", "-t", t, "-fullTable");
    assertEquals(-1, r.rc, r::toString);
    assertTrue(r.err.contains("-i, -a, or -ca must be specified."), r::toString);
    r = shell("-unarchiveTable", "-t", t, "-o", "-cr", "-fullTable");
    assertEquals(-1, r.rc, r::toString);
    assertTrue(r.err.contains("cannot appear at the same time."), r::toString);
    r = shell("-setStorageClass", "-t", t, "-a", "-c", "ds > '1'", "-fullTable");
    assertEquals(-1, r.rc, r::toString);
    assertTrue(r.err.contains("-c \"<condition>\" and -fullTable cannot appear at the same time."), r::toString);
    r = shell("-archiveTable", "-t", t, "-a", "-fullTable", "-b", "x");
    assertEquals(-1, r.rc, r::toString);
    assertTrue(r.err.contains("Illegal <before days>, a non-negative integer expected"), r::toString);
    assertEquals(before, classes("errors"));
  }
}
