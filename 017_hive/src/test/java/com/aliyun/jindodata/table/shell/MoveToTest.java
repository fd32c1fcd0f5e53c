/*
 * Drives the -moveTo command through env.shell and checks both its printed summary and the
 * metastore afterwards. It compares partition locations before and after each run and reads the
 * moved files back. All tests share one TableShellEnv and build their own tables in the moving
 * database right before using them. The move helper adds the working and log folders that every
 * -moveTo call here passes.
 */
package com.aliyun.jindodata.table.shell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aliyun.jindodata.table.shell.TableShellEnv.Run;

import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * -moveTo: partitions of a file:// table copied to oss://, and between oss:// and dls:// (local
 * MapReduce), the metastore updated.
 */
class MoveToTest {
  private static final String DST = "oss://table-bucket/moving/";
  private static TableShellEnv env;

  @BeforeAll
  static void setUp() throws Exception {
    env = TableShellEnv.get();
  }

  /**
   * Builds "-moveTo -w <workDir> -l <logDir>" followed by the given options. Arrays.copyOf makes
   * room after the five head entries and arraycopy fills them in, so two options give a
   * seven-entry argv.
   */
  private Run move(String... options) {
    String[] head = {"-moveTo", "-w", env.workDir, "-l", env.logDir};
    String[] argv = Arrays.copyOf(head, head.length + options.length);
    System.arraycopy(options, 0, argv, head.length, options.length);
    return env.shell(argv);
  }

  @Test
  void movesMatchingPartitionsAndRepointsTheMetastore() throws Exception {
    env.createTable("moving", "events", null, "2024-01-01", "2024-01-02", "2024-02-01");
    Map<String, String> before = env.locations("moving", "events");
    String dst = DST + "events";

    // Of the three partitions, only the earliest sorts below the condition's quoted value, so
    // exactly one is moved.
    Run r = move("-t", "moving.events", "-d", dst, "-c", "ds < '2024-01-02'");
    assertEquals(0, r.rc, r::toString);
    assertTrue(r.out.contains("Found 1 partitions in total, and all are successfully moved."), r::toString);
    assertTrue(r.out.contains("MoveTo finished for table moving.events to destination " + dst
        + " with condition \"ds < '2024-01-02'\"."), r::toString);

    Map<String, String> after = env.locations("moving", "events");
    // The moved partition's new location is the destination plus "/" and the partition name; the
    // other two keep their old locations.
    assertEquals(dst + "/ds=2024-01-01", after.get("ds=2024-01-01"));
    assertEquals(before.get("ds=2024-01-02"), after.get("ds=2024-01-02"));
    assertEquals(before.get("ds=2024-02-01"), after.get("ds=2024-02-01"));
    assertEquals(Arrays.asList("1,2024-01-01-1", "2,2024-01-01-2"), env.lines(dst + "/ds=2024-01-01"));
    // without -r the source stays
    assertEquals(Arrays.asList("1,2024-01-01-1", "2,2024-01-01-2"), env.lines(before.get("ds=2024-01-01")));

    r = env.shell("-showPartition", "-t", "moving.events", "-p", "ds=2024-01-01");
    // showPartition reads the location from the metastore, so it now reports the oss scheme.
    assertTrue(r.out.contains("The table/partition locates on oss"), r::toString);

    // the rest, removing the sources; the partition already there is left out
    r = move("-t", "moving.events", "-d", dst, "-fullTable", "-r", "-skipTrash");
    assertEquals(0, r.rc, r::toString);
    assertTrue(r.out.contains("Found 2 partitions in total, and all are successfully moved."), r::toString);
    after = env.locations("moving", "events");
    // Every partition, including the one moved in the first run, now sits at dst/<partition name>.
    for (String part : after.keySet()) {
      assertEquals(dst + "/" + part, after.get(part));
    }
    assertEquals(Arrays.asList("1,2024-02-01-1", "2,2024-02-01-2"), env.lines(dst + "/ds=2024-02-01"));
    org.apache.hadoop.fs.Path src = new org.apache.hadoop.fs.Path(before.get("ds=2024-02-01"));
    // With -r and -skipTrash, the source folder of a moved partition no longer exists.
    assertFalse(src.getFileSystem(env.conf()).exists(src));
  }

  @Test
  void movesBetweenOssAndDls() throws Exception {
    env.createTable("moving", "lake", DST + "lake", "2024-01-02");
    for (String dst : new String[] {"dls://table-ns/moved/lake", DST + "back/lake"}) {
      Run r = move("-t", "moving.lake", "-d", dst, "-c", "ds = '2024-01-02'");
      assertEquals(0, r.rc, r::toString);
      assertEquals(dst + "/ds=2024-01-02", env.locations("moving", "lake").get("ds=2024-01-02"));
      assertEquals(Arrays.asList("1,2024-01-02-1", "2,2024-01-02-2"), env.lines(dst + "/ds=2024-01-02"));
    }
  }

  @Test
  void explainChangesNothing() throws Exception {
    env.createTable("moving", "explained", null, "2024-01-01", "2024-01-02");
    Map<String, String> before = env.locations("moving", "explained");
    // -e only lists what would move; the metastore locations and the destination folder are
    // checked unchanged afterwards.
    Run r = move("-t", "moving.explained", "-d", DST + "explained", "-fullTable", "-e");
    assertEquals(0, r.rc, r::toString);
    assertTrue(r.out.contains("Found 2 partitions to move:"), r::toString);
    assertTrue(r.out.contains("    ds=2024-01-01"), r::toString);
    assertTrue(r.out.contains("(explain only)."), r::toString);
    assertEquals(before, env.locations("moving", "explained"));
    org.apache.hadoop.fs.Path dst = new org.apache.hadoop.fs.Path(DST + "explained");
    assertFalse(dst.getFileSystem(env.conf()).exists(dst));
  }

  @Test
  void movesAnUnpartitionedTable() throws Exception {
    env.createTable("moving", "plain", null);
    String dst = DST + "plain";
    // With no partition columns, -fullTable moves the table's own location. The check reads the
    // table's getDataLocation, since locations() lists only partitions.
    Run r = move("-t", "moving.plain", "-d", dst, "-fullTable");
    assertEquals(0, r.rc, r::toString);
    assertTrue(r.out.contains("Successfully moved the table moving.plain to the destination " + dst + "."), r::toString);
    assertEquals(dst, env.hive().getTable("moving", "plain").getDataLocation().toString());
    assertEquals(Arrays.asList("1,plain-1", "2,plain-2"), env.lines(dst));
  }

  @Test
  void errors() throws Exception {
    env.createTable("moving", "errors", null, "2024-01-01");
    // no such table: the move does not start
    Run r = move("-t", "moving.nothing", "-d", DST + "nothing", "-fullTable");
    assertEquals(-1, r.rc, r::toString);
    assertTrue(r.err.contains("Command failed when trying to get table/partitions."), r::toString);

    // a condition that does not parse fails the command
    r = move("-t", "moving.errors", "-d", DST + "errors", "-c", "ds <");
    assertEquals(-1, r.rc, r::toString);
    assertTrue(r.err.contains("Failed parsing condition"), r::toString);

    // a condition that matches nothing moves nothing
    r = move("-t", "moving.errors", "-d", DST + "errors", "-c", "ds > '2030-01-01'");
    assertEquals(0, r.rc, r::toString);
    assertTrue(r.out.contains("Found 0 partitions in total"), r::toString);
    // After the empty match, the single partition keeps its file: location.
    assertTrue(env.locations("moving", "errors").get("ds=2024-01-01").startsWith("file:"));

    // a destination that is not empty fails the partition, which is counted
    String busy = DST + "busy";
    org.apache.hadoop.fs.Path taken = new org.apache.hadoop.fs.Path(busy + "/ds=2024-01-01/other");
    // One file placed under the partition's target path makes that folder non-empty before the
    // move.
    taken.getFileSystem(env.conf()).create(taken).close();
    r = move("-t", "moving.errors", "-d", busy, "-fullTable");
    // A failed partition gives exit code 1, not -1, and its reason goes to standard output rather
    // than standard error.
    assertEquals(1, r.rc, r::toString);
    assertTrue(r.out.contains("New location is not empty but -overWrite is not enabled."), r::toString);

    // conflicting or missing options
    r = move("-t", "moving.errors", "-d", DST + "errors", "-fullTable", "-c", "ds > '1'");
    assertEquals(-1, r.rc, r::toString);
    assertTrue(r.err.contains("-c \"<condition>\" and -fullTable cannot appear at the same time."), r::toString);
    r = move("-t", "moving.errors", "-d", DST + "errors");
    assertEquals(-1, r.rc, r::toString);
    assertTrue(r.err.contains("-c \"<condition>\" or -fullTable must be specified."), r::toString);
    r = move("-t", "moving.errors", "-d", DST + "errors", "-fullTable", "-iceberg", "-before", "3");
    assertEquals(-1, r.rc, r::toString);
    assertTrue(r.err.contains("Iceberg table not support -before"), r::toString);
    r = move("-t", "moving.errors", "-d", env.local("elsewhere"), "-fullTable", "-s", "IA");
    assertEquals(-1, r.rc, r::toString);
    assertTrue(r.err.contains("<OSS storage policy> is applicable only for OSS destination."), r::toString);
  }
}
