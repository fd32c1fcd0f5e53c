package com.aliyun.jindodata.table.shell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aliyun.jindodata.jfssdk.JfsConfiguration;
import com.aliyun.jindodata.jfssdk.JfsFileSystem;
import com.aliyun.jindodata.jfssdk.JfsFileSystemImpl;
import com.aliyun.jindodata.table.shell.TableShellEnv.Run;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** -setStoragePolicy on a dls:// (OSS-HDFS) table, through the jfssdk stand-in. */
class SetStoragePolicyTest {
  /**
   * Partition values shared by table(), policies() and expect(); expect() assigns its three
   * arguments to them in this order.
   */
  private static final String[] DAYS = {"2024-01-01", "2024-01-02", "2024-02-01"};
  private static TableShellEnv env;

  @BeforeAll
  static void setUp() throws Exception {
    env = TableShellEnv.get();
  }

  private static String table(String name, String scheme) throws Exception {
    env.createTable("policy", name, scheme + "://table-ns/policy/" + name, DAYS);
    return "policy." + name;
  }

  private static Run shell(String... argv) {
    // Arrays.copyOf pads the arguments with two null slots at the end, which are then filled with
    // "-l" and the log folder.
    String[] all = Arrays.copyOf(argv, argv.length + 2);
    all[argv.length] = "-l";
    all[argv.length + 1] = env.logDir;
    return env.shell(all);
  }

  /** The storage policy in effect on each partition's folder, by partition value, as the jfssdk reads it. */
  private static Map<String, String> policies(String name) throws Exception {
    Map<String, String> policies = new TreeMap<>();
    for (String ds : DAYS) {
      String dir = env.partition("policy", name, ds).getLocation();
      // The jfssdk takes its settings as properties, so every entry of the Hadoop configuration is
      // copied into a fresh JfsConfiguration.
      JfsConfiguration config = new JfsConfiguration();
      for (Map.Entry<String, String> e : env.conf()) {
        config.addProperty(e.getKey(), e.getValue());
      }
      // A new file system for each partition, closed by try-with-resources after reading one
      // policy.
      try (JfsFileSystem fs = new JfsFileSystemImpl()) {
        fs.initialize(dir, System.getProperty("user.name"), config);
        policies.put(ds, fs.getStoragePolicy(dir).name());
      }
    }
    return policies;
  }

  private static Map<String, String> expect(String first, String second, String third) {
    // Keyed by the same partition values as policies(), so the two maps are equal only if every
    // partition has the expected policy name.
    Map<String, String> m = new TreeMap<>();
    m.put(DAYS[0], first);
    m.put(DAYS[1], second);
    m.put(DAYS[2], third);
    return m;
  }

  @Test
  void setsThePolicyOfMatchingPartitionsAndChecksRestores() throws Exception {
    String t = table("archived", "dls");
    // The archive condition never matches the third partition; its starting policy name is read
    // here, whatever it is, and reused in later expectations.
    String none = policies("archived").get(DAYS[2]);
    Run r = shell("-setStoragePolicy", "-t", t, "-archive", "-c", "ds < '2024-02-01'");
    assertEquals(0, r.rc, r::toString);
    assertTrue(r.out.contains("Found 2 partitions in total, and all are successfully converted to Archive."), r::toString);
    assertTrue(r.out.contains("SetStoragePolicy finished for table " + t + " to storage policy Archive with condition "
        + "\"ds < '2024-02-01'\"."), r::toString);
    assertEquals(expect("CLOUD_AR", "CLOUD_AR", none), policies("archived"));

    // nothing restored yet
    r = shell("-setStoragePolicy", "-t", t, "-checkRestore", "-fullTable");
    assertEquals(0, r.rc, r::toString);
    // The ratios are shares of the three partitions: 0 of 3 is 0.000000 and 3 of 3 is 1.000000,
    // since none is being restored yet.
    assertTrue(r.out.contains("Found 3 partitions in total. 0(0.000000) are not restoring, while 3(1.000000) failed."),
        r::toString);
    assertTrue(r.out.contains("    ds=2024-01-01    Path not in restore status."), r::toString);

    // restore one; its restore is then reported as running
    r = shell("-setStoragePolicy", "-t", t, "-once", "-d", "3", "-c", "ds = '2024-01-01'");
    assertEquals(0, r.rc, r::toString);
    assertTrue(r.out.contains("Found 1 partitions in total, and all are successfully converted to Restore."), r::toString);
    assertEquals(expect("CLOUD_AR_RESTORED", "CLOUD_AR", none), policies("archived"));
    r = shell("-setStoragePolicy", "-t", t, "-checkRestore", "-c", "ds <= '2024-01-02'");
    assertEquals(0, r.rc, r::toString);
    assertTrue(r.out.contains("    ds=2024-01-01    Restore not finished yet."), r::toString);
    assertTrue(r.out.contains("    ds=2024-01-02    Path not in restore status."), r::toString);

    r = shell("-setStoragePolicy", "-t", t, "-checkBeStoragePolicy", "-c", "ds = '2024-01-02'");
    assertEquals(0, r.rc, r::toString);
    assertTrue(r.out.contains("Found 1 partitions in total, and all storage policy transfer job are Finished."),
        r::toString);

    r = shell("-setStoragePolicy", "-t", t, "-std", "-fullTable");
    assertEquals(0, r.rc, r::toString);
    // -std with -fullTable sets all three partitions to CLOUD_STD, including the one never
    // archived.
    assertEquals(expect("CLOUD_STD", "CLOUD_STD", "CLOUD_STD"), policies("archived"));

    // a file written after the move to IA is still standard: its unarchive is pending
    r = shell("-setStoragePolicy", "-t", t, "-ia", "-c", "ds = '2024-01-01'");
    assertEquals(0, r.rc, r::toString);
    org.apache.hadoop.fs.Path dir = new org.apache.hadoop.fs.Path(env.partition("policy", "archived", DAYS[0]).getLocation());
    dir.getFileSystem(env.conf()).create(new org.apache.hadoop.fs.Path(dir, "000001_0")).close();
    r = shell("-setStoragePolicy", "-t", t, "-checkBeStoragePolicy", "-c", "ds = '2024-01-01'");
    assertTrue(r.out.contains("Storage policy unarchive job UP_PENDING"), r::toString);
  }

  @Test
  void explainChangesNothing() throws Exception {
    String t = table("explained", "dls");
    Map<String, String> before = policies("explained");
    Run r = shell("-setStoragePolicy", "-t", t, "-ia", "-fullTable", "-e");
    assertEquals(0, r.rc, r::toString);
    assertTrue(r.out.contains("Found 3 partitions to convert to IA:"), r::toString);
    assertTrue(r.out.contains("to storage policy IA with condition \"fullTable\" (explain only)."), r::toString);
    // The policies read before and after must match partition by partition.
    assertEquals(before, policies("explained"));
  }

  @Test
  void errors() throws Exception {
    String t = table("errors", "dls");
    Map<String, String> before = policies("errors");
    Run r = shell("-setStoragePolicy", "-t", "policy.nothing", "-ia", "-fullTable");
    assertEquals(-1, r.rc, r::toString);
    // A missing table surfaces as a HiveException with exit code -1.
    assertTrue(r.err.contains("setStoragePolicy: Failed by HiveException"), r::toString);

    r = shell("-setStoragePolicy", "-t", t, "-ia", "-c", "ds = '1999-01-01'");
    assertEquals(0, r.rc, r::toString);
    // A condition matching no partition still exits with 0.
    assertTrue(r.out.contains("Found 0 partitions in total"), r::toString);

    r = shell("-setStoragePolicy", "-t", t, "-std", "-ia", "-fullTable");
    assertEquals(-1, r.rc, r::toString);
    // Two target policies together are rejected; with none given, -fullTable alone is rejected
    // too.
    assertTrue(r.err.contains("cannot appear at the same time."), r::toString);
    r = shell("-setStoragePolicy", "-t", t, "-fullTable");
    assertEquals(-1, r.rc, r::toString);
    assertTrue(r.err.contains("must be specified."), r::toString);
    r = shell("-setStoragePolicy", "-t", t, "-ia");
    assertEquals(-1, r.rc, r::toString);
    assertTrue(r.err.contains("-c \"<condition>\" or -fullTable must be specified."), r::toString);
    // None of the rejected runs changed any partition's policy.
    assertEquals(before, policies("errors"));

    // an object-store (oss://) table is not OSS-HDFS: every partition fails the check
    String o = table("onoss", "oss");
    r = shell("-setStoragePolicy", "-t", o, "-ia", "-c", "ds = '2024-01-01'");
    // The exit code stays 0 although the partition fails the file system check; the failure is
    // listed per partition.
    assertEquals(0, r.rc, r::toString);
    assertTrue(r.out.contains("    ds=2024-01-01    Expected system type is OSS-HDFS but actual type is jobj"), r::toString);
  }
}
