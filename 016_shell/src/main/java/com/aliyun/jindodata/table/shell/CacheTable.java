/*
 * Parses cache flags for a table or partition, resolves its storage path, and opens a FileSystem
 * with data-cache settings enabled, then logs that caching is not supported. processOptions checks
 * and stores the flags in fields. processRawArguments reads the table and partition from those
 * fields, so it must run second. None of the paths in processRawArguments touches numErrors, so
 * run returns exit code 0 even when the path cannot be resolved.
 */
package com.aliyun.jindodata.table.shell;

import com.aliyun.jindodata.table.tools.hive.utils.TableOperations;

import java.io.IOException;
import java.util.LinkedList;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.shell.CommandFormat;

/**
 * Registered under "-cache".
 */
public class CacheTable extends JindoTableCommand{
  private static final String OPTION_TABLE = "t";
  /**
   * Here "-p" takes the partition spec. The pin flag is the separate whole-word option "-pin".
   */
  private static final String OPTION_PARTITION = "p";
  public static final String USAGE =
          " [-pin] [-s] [-l] [-m]" +
          " [-r replica] [-b batchsize]" +
          " -t <dbName.tableName>" +
          " [-p <partitionSpec>]";

  private final String OPTION_PIN = "pin";
  private final String OPTION_SYNC = "s";
  private final String OPTION_SMALLFILE = "l";
  private final String OPTION_BATCHSIZE = "b";
  private final String OPTION_REPLICA = "r";
  private final String OPTION_MEMORY = "m";

  private boolean shouldPin = false;
  private boolean sync = false;
  private boolean smallfile = false;
  private boolean loadMemory = false;
  /**
   * These defaults hold unless -b or -r gives a positive integer.
   */
  private int batchSize = 2000000;
  private int replica = 1;

  public static final String NAME = "cache";
  public static final String DESCRIPTION =
          "Cache table/partition commands. " +
          "Caches the specific table or partition in cluster local disks. " +
          "Table name should be specified in format of `database.table`, partition spec should be specified in "
          + "format of `partitionCol1=1,partitionCol2=2,...`. " +
          "(-p means `pin`, " +
          "-s means `sync`, " +
          "-l means `smallfile`, " +
          "-m means `memory`, " +
          "-r to set replica number, " +
          "-b to set batch size for file cache" + ")";

  public static void registerCommands(JindoTableCommandFactory factory) {
    factory.addClass(CacheTable.class, "-" + NAME);
  }

  private String tableName;
  private String partName;

  @Override
  protected void processOptions(LinkedList<String> args) throws IOException {
    // The four names passed here are value-less flags.
    CommandFormat cf = new CommandFormat(0, Integer.MAX_VALUE,
            OPTION_PIN, OPTION_SYNC, OPTION_SMALLFILE, OPTION_MEMORY);
    cf.addOptionWithValue(OPTION_BATCHSIZE);
    cf.addOptionWithValue(OPTION_REPLICA);
    cf.addOptionWithValue(OPTION_TABLE);
    cf.addOptionWithValue(OPTION_PARTITION);
    cf.parse(args);
    shouldPin = cf.getOpt(OPTION_PIN);
    sync = cf.getOpt(OPTION_SYNC);
    smallfile = cf.getOpt(OPTION_SMALLFILE);
    loadMemory = cf.getOpt(OPTION_MEMORY);
    String batchVal = cf.getOptValue(OPTION_BATCHSIZE);
    // An empty value keeps the default. "-b 500" sets 500, while "-b abc", "-b 0" and "-b -3" each
    // throw IllegalArgumentException.
    if(batchVal != null && !batchVal.isEmpty()) {
      try {
        batchSize = Integer.parseInt(batchVal);
      } catch (NumberFormatException e) {
        throw new IllegalArgumentException("-" + OPTION_BATCHSIZE + " option should set a positive integer", e);
      }
      if (batchSize <= 0) {
        throw new IllegalArgumentException("-" + OPTION_BATCHSIZE + " option should set a positive integer");
      }
    }

    String replicaVal = cf.getOptValue(OPTION_REPLICA);
    // The same parsing rules as batch size apply: an empty value keeps 1, and anything that is not
    // a positive integer is rejected.
    if(replicaVal != null && !replicaVal.isEmpty()) {
      try {
        replica = Integer.parseInt(replicaVal);
      } catch (NumberFormatException e) {
        throw new IllegalArgumentException("-" + OPTION_REPLICA + " option should set a positive integer", e);
      }
      if (replica <= 0) {
        throw new IllegalArgumentException("-" + OPTION_REPLICA + " option should set a positive integer");
      }
    }

    tableName = cf.getOptValue(OPTION_TABLE);
    partName = cf.getOptValue(OPTION_PARTITION);
    // The table name is the only required option. The unchecked exception propagates out of run.
    if (tableName == null) {
      throw new IllegalArgumentException("TABLE name not provided.");
    }
    // A missing partition is passed on as an empty string rather than null.
    if (partName == null) {
      partName = "";
    }
  }

  @Override
  protected void processRawArguments(LinkedList<String> args) throws IOException {
    Path path = TableOperations.getOpPath(tableName, partName);
    // LOG.error does not count as a command error, so the exit code stays 0 on this path.
    if (path == null) {
      LOG.error("Cannot get corresponding path for table: " + tableName + ", partition: " + partName);
      return;
    }
    // A fresh Configuration is created rather than getConf(), so the cache keys set here apply
    // only to this lookup.
    Configuration conf = new Configuration();
    // enable cache
    conf.setBoolean("fs.jindofsx.data.cache.enable", true);
    conf.set("fs.xengine", "jindofsx");
    String scheme = path.toUri().getScheme();
    // Disabling the per-scheme cache makes getFileSystem return a new instance instead of a shared
    // one. That makes it sound to close the instance below under the same condition. With no
    // scheme, the instance may be the shared default, so it is left open.
    if (scheme != null && !scheme.isEmpty()) {
      String disableCacheKey = String.format("fs.%s.impl.disable.cache", scheme);
      conf.setBoolean(disableCacheKey, true);
    }
    // only obtains the file system; caching itself is not supported
    FileSystem fs = path.getFileSystem(conf);
    if (scheme != null && !scheme.isEmpty()) {
      fs.close();
    }
    // This is logged, not passed to displayError, so it does not change the exit code.
    LOG.error("cache is not supported");
  }
}
