/*
 * Implements the uncache shell command for a table or a single partition. processOptions reads the
 * required -t, the optional -p (an empty string when absent) and the -s flag into fields.
 * processRawArguments resolves the table or partition path through TableOperations.getOpPath, then
 * builds a Hadoop Configuration and obtains a FileSystem for that path.
 */
package com.aliyun.jindodata.table.shell;

import com.aliyun.jindodata.table.tools.hive.utils.TableOperations;

import java.io.IOException;
import java.util.LinkedList;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.shell.CommandFormat;

public class UncacheTable extends JindoTableCommand {
  private static final String OPTION_TABLE = "t";
  private static final String OPTION_PARTITION = "p";
  private static final String OPTION_SYNC = "s";

  public static void registerCommands(JindoTableCommandFactory factory) {
    factory.addClass(UncacheTable.class, "-" + NAME);
  }

  public static final String NAME = "uncache";
  public static final String USAGE = "[-s] -t <dbName.tableName>  [-p <partitionSpec>]";

  public static final String DESCRIPTION = "Uncache table/partition commands. "
      + "Remove cache data from the specific table or partition from cluster local disks. "
      + "Table name should be specified in format of `database.table`, partition spec should be specified in format of `partitionCol1=1,partitionCol2=2,...`";

  private String tableName;
  private String partName;

  private boolean sync = false;

  @Override
  protected void processOptions(LinkedList<String> args)
      throws IOException {
    CommandFormat cf = new CommandFormat(0, Integer.MAX_VALUE, OPTION_SYNC);
    cf.addOptionWithValue(OPTION_TABLE);
    cf.addOptionWithValue(OPTION_PARTITION);

    cf.parse(args);
    sync = cf.getOpt(OPTION_SYNC);

    tableName = cf.getOptValue(OPTION_TABLE);
    partName = cf.getOptValue(OPTION_PARTITION);

    // Only the table is mandatory; a missing partition becomes an empty string, so getOpPath
    // always receives a non-null partition.
    if (tableName == null) {
      throw new IllegalArgumentException("TABLE name not provided.");
    }

    if (partName == null) {
      partName = "";
    }
  }

  @Override
  protected void processRawArguments(LinkedList<String> args)
      throws IOException {
    Path path = TableOperations.getOpPath(tableName, partName);
    // When no path can be resolved, the command logs and returns instead of throwing.
    if (path == null) {
      LOG.error("Cannot get corresponding path for table: " + tableName + ", partition: " + partName);
      return;
    }

    Configuration conf = new Configuration();
    conf.setBoolean("fs.jindofsx.data.cache.enable", true);
    conf.set("fs.xengine", "jindofsx");

    // Disabling Hadoop's FileSystem cache for the path's scheme makes getFileSystem return a new
    // instance, so closing it below does not close a shared cached instance used elsewhere in the
    // process.
    String scheme = path.toUri().getScheme();
    if (scheme != null && !scheme.isEmpty()) {
      String disableCacheKey = String.format("fs.%s.impl.disable.cache", scheme);
      conf.setBoolean(disableCacheKey, true);
    }

    FileSystem fs = path.getFileSystem(conf);
    if (scheme != null && !scheme.isEmpty()) {
      fs.close();
    }
    LOG.error("uncache is not supported");
  }
}
