/*
 * Runs the table shell's inspection commands against two tables built once before all tests: one
 * partitioned by ds with three partitions, and one unpartitioned. Each test calls env.shell, which
 * returns the exit code and the captured standard output and error. The checks are substring
 * matches, so only the asserted phrases bind the shell's wording.
 */
package com.aliyun.jindodata.table.shell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aliyun.jindodata.table.shell.TableShellEnv.Run;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** -listTables, -showTable and -showPartition on tables of the embedded metastore. */
class InspectCommandsTest {
  /**
   * Shared by every test of the class and set once in tables(), which JUnit runs before any test.
   */
  private static TableShellEnv env;

  @BeforeAll
  static void tables() throws Exception {
    env = TableShellEnv.get();
    // Recreating the tables here makes the counts below exact: three ds partitions for events and
    // none for plain.
    env.createTable("inspect", "events", null, "2024-01-01", "2024-01-02", "2024-02-01");
    env.createTable("inspect", "plain", null);
  }

  @Test
  void listTablesMarksPartitionedTables() {
    Run r = env.shell("-listTables", "-db", "inspect");
    assertEquals(0, r.rc, r::toString);
    assertTrue(r.out.contains("Listing tables under database inspect."), r::toString);
    // A partitioned table is listed with a tab-separated P flag. An unpartitioned one stands alone
    // on its line, hence the newlines around it.
    assertTrue(r.out.contains("events\t\tP\n"), r::toString);
    assertTrue(r.out.contains("\nplain\n"), r::toString);
    assertTrue(r.out.contains("List tables finished."), r::toString);
  }

  @Test
  void showTableListsPartitionsOrSizes() {
    Run r = env.shell("-showTable", "-t", "inspect.events");
    assertEquals(0, r.rc, r::toString);
    assertTrue(r.out.contains("The table is partitioned by 1 columns: ds."), r::toString);
    // The three partition names must follow in this order, one per line.
    assertTrue(r.out.contains("There is(are) 3 partition(s) in this table.\n"
        + "ds=2024-01-01\nds=2024-01-02\nds=2024-02-01\n"), r::toString);
    assertTrue(r.out.contains("Show table finished."), r::toString);

    r = env.shell("-showTable", "-t", "inspect.plain");
    assertEquals(0, r.rc, r::toString);
    // The plain table holds one file of two rows, "1,plain-1" and "2,plain-2". Each is 9
    // characters plus a newline, so the file is 20 bytes.
    assertTrue(r.out.contains("The table/partition consumes 20 bytes in total."), r::toString);
    assertTrue(r.out.contains("The table/partition locates on file"), r::toString);
  }

  @Test
  void showPartitionReportsItsStorage() {
    Run r = env.shell("-showPartition", "-t", "inspect.events", "-p", "ds=2024-01-02");
    assertEquals(0, r.rc, r::toString);
    assertTrue(r.out.contains("The table/partition is defined as Hive table."), r::toString);
    // Each row of a partition file is the id, a comma, the 10-character ds value, "-1" or "-2" and
    // a newline, which is 15 bytes; two rows make 30.
    assertTrue(r.out.contains("The table/partition consumes 30 bytes in total."), r::toString);
    assertTrue(r.out.contains("The table/partition locates on file"), r::toString);
    assertTrue(r.out.contains("Show partition finished."), r::toString);
  }

  @Test
  void missingTablesAndPartitionsAreReported() {
    Run r = env.shell("-showTable", "-t", "inspect.nothing");
    assertTrue(r.err.contains("Table inspect.nothing not exists."), r::toString);
    // A missing table exits with 1, while the option errors in badOptionsPrintTheUsage exit with
    // -1.
    assertEquals(1, r.rc, r::toString);
    r = env.shell("-showPartition", "-t", "inspect.events", "-p", "ds=1999-01-01");
    assertEquals(1, r.rc, r::toString);
    assertTrue(r.err.contains("Failed to get partition location from metastore."), r::toString);
    // The failed lookup must stop before any size is printed.
    assertFalse(r.out.contains("The table/partition consumes"), r::toString);
    r = env.shell("-showPartition", "-t", "inspect.plain", "-p", "ds=2024-01-01");
    assertTrue(r.err.contains("The specified table is not partitioned!"), r::toString);
  }

  @Test
  void badOptionsPrintTheUsage() {
    Run r = env.shell("-showTable");
    // Missing or malformed options return -1 and print the command's usage on standard error.
    assertEquals(-1, r.rc, r::toString);
    assertTrue(r.err.contains("showTable: TABLE name not provided."), r::toString);
    assertTrue(r.err.contains("Usage: jindotable -showTable -t <dbName.tableName>"), r::toString);

    r = env.shell("-showPartition", "-t", "inspect.events");
    assertEquals(-1, r.rc, r::toString);
    assertTrue(r.err.contains("showPartition: Partition name is empty."), r::toString);

    r = env.shell("-showTable", "-t", "a.b.c");
    assertEquals(-1, r.rc, r::toString);
    assertTrue(r.err.contains("Invalid table name."), r::toString);

    r = env.shell("-noSuchCommand");
    assertEquals(-1, r.rc, r::toString);
    assertTrue(r.err.contains("-noSuchCommand: Unknown command"), r::toString);
    // An unknown command prints every command name indented by two spaces; the assertion message
    // names the one that is absent.
    for (String name : new String[] {"-listTables", "-showTable", "-showPartition", "-archiveTable",
        "-unarchiveTable", "-setStorageClass", "-setStoragePolicy", "-moveTo", "-cache", "-uncache", "-dumpmc"}) {
      assertTrue(r.err.contains("  " + name), name);
    }
  }
}
