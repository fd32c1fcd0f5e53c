/*
 * Implements the showTable shell command. It reads the -t option, splits it into database and
 * table names and passes them to TableOperations.showTable. processOptions fills dbName and
 * tableName, which processRawArguments then reads, and a missing or malformed name raises
 * IllegalArgumentException before any table operation runs.
 */
package com.aliyun.jindodata.table.shell;

import com.aliyun.jindodata.table.tools.hive.utils.TableOperations;

import java.io.IOException;
import java.util.LinkedList;

import org.apache.hadoop.fs.shell.CommandFormat;

public class ShowTable extends JindoTableCommand {
  private static final String OPTION_TABLE = "t";
  public static final String NAME = "showTable";

  public static final String USAGE =
      "-"
          + OPTION_TABLE
          + " <dbName.tableName>";

  public static final String DESCRIPTION =
      "ShowTable commands. If the table is partitioned, the command will list partitions, "
          + "otherwise will return table usage of storage system.";

  private String dbName;
  private String tableName;

  public static void registerCommands(JindoTableCommandFactory factory) {
    factory.addClass(ShowTable.class, "-" + NAME);
  }

  @Override
  protected void processOptions(LinkedList<String> args) throws IOException {
    // No flags are declared and positional arguments are not limited; only -t carries a value.
    CommandFormat cf = new CommandFormat(0, Integer.MAX_VALUE, new String[]{});
    cf.addOptionWithValue(OPTION_TABLE);
    cf.parse(args);

    String rawName = cf.getOptValue(OPTION_TABLE);
    if (rawName == null) {
      throw new IllegalArgumentException("TABLE name not provided.");
    }
    // The name is split only when it has exactly two dot-separated parts. "sales.orders" gives
    // database sales and table orders, while "a.b.c" is rejected as invalid.
    if (rawName.contains(".") && rawName.split("\\.").length == 2) {
      dbName = rawName.split("\\.")[0];
      tableName = rawName.split("\\.")[1];
    } else if (rawName.contains(".")) {
      throw new IllegalArgumentException("Invalid table name.");
    } else {
      // A name with no dot is looked up in the "default" database.
      dbName = "default";
      tableName = rawName;
    }
  }

  @Override
  protected void processRawArguments(LinkedList<String> args) throws IOException {
    // Any failure, errors included, and a false result are reported and passed on as an
    // IOException, so the command exits non-zero and the success line is skipped.
    boolean shown;
    try {
      // The dbName and tableName set by processOptions are used here, so that method must have run
      // first.
      shown = TableOperations.showTable(dbName, tableName);
    } catch (Throwable e) {
      err.println("Failed during execution.");
      throw new IOException("Failed during execution.", e);
    }
    if (!shown) {
      throw new IOException("Failed during execution.");
    }
    out.println("Show table finished.");
  }
}
