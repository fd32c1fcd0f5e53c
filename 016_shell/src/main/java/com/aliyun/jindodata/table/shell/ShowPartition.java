/*
 * Implements the showPartition shell command. processOptions reads -t and -p, splits the table
 * argument into database and table names, and stores these with the partition spec.
 * processRawArguments then passes the three values to TableOperations.showPartition. Both options
 * are required, and a missing one raises IllegalArgumentException before any table operation runs.
 */
package com.aliyun.jindodata.table.shell;

import com.aliyun.jindodata.table.tools.hive.utils.TableOperations;

import java.io.IOException;
import java.util.LinkedList;

import org.apache.hadoop.fs.shell.CommandFormat;

public class ShowPartition extends JindoTableCommand {

  private static final String OPTION_TABLE = "t";
  private static final String OPTION_PARTITION = "p";
  public static final String NAME = "showPartition";
  public static final String USAGE =
      "-" + OPTION_TABLE + " <dbName.tableName>" + "  " + "-" + OPTION_PARTITION +
          " <partitionSpec>";
  public static final String DESCRIPTION =
      "ShowPartition commands. The command will return table usage of storage system.";
  private String dbName;
  private String tableName;
  private String partName;

  public static void registerCommands(JindoTableCommandFactory factory) {
    factory.addClass(ShowPartition.class, "-" + NAME);
  }

  @Override
  protected void processOptions(LinkedList<String> args) throws IOException {
    // No flags are declared, and any number of positional arguments is accepted; only -t and -p
    // carry values.
    CommandFormat cf = new CommandFormat(0, Integer.MAX_VALUE, new String[]{});
    cf.addOptionWithValue(OPTION_TABLE);
    cf.addOptionWithValue(OPTION_PARTITION);
    cf.parse(args);

    String rawName = cf.getOptValue(OPTION_TABLE);
    if (rawName == null) {
      throw new IllegalArgumentException("TABLE name not provided.");
    }
    // A name is split only when it has exactly two dot-separated parts. "sales.orders" gives
    // database sales and table orders, while "a.b.c" splits into three parts and "a." into one, so
    // both are rejected as invalid.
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
    partName = cf.getOptValue(OPTION_PARTITION);
    if (tableName == null) {
      throw new IllegalArgumentException("TABLE name not provided.");
    }
    // The partition spec must be supplied with -p. Its contents are not checked here and are
    // passed through unchanged.
    if (partName == null) {
      throw new IllegalArgumentException("Partition name is empty.");
    }
  }

  @Override
  protected void processRawArguments(LinkedList<String> args) throws IOException {
    // Any Throwable, errors included, and a false result are reported on err and rethrown as an
    // IOException, so the command exits non-zero and the success line is skipped.
    boolean shown;
    try {
      // The dbName, tableName and partName set by processOptions are used here, so that method
      // must have run first.
      shown = TableOperations.showPartition(dbName, tableName, partName);
    } catch (Throwable e) {
      err.println("Failed during execution.");
      throw new IOException("Failed during execution.", e);
    }
    if (!shown) {
      throw new IOException("Failed during execution.");
    }
    out.println("Show partition finished.");
  }

}
