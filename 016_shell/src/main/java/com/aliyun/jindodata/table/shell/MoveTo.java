/*
 * Implements the moveTo shell command, which gathers a table name, a destination, a partition
 * filter and move settings into one MoveRequest for MoveMain.move and prints the outcome.
 * processOptions first removes every --hadoopConf pair into properties. It then parses the
 * remaining flags with Hadoop's CommandFormat, checks how they combine, and stores the values in
 * instance fields. processRawArguments reads those fields, so it must run after processOptions. It
 * builds the request, prints the response description and a summary from rebuildCommand, and adds
 * failures to the inherited numErrors count.
 */
package com.aliyun.jindodata.table.shell;

import com.aliyun.jindodata.table.tools.hive.moveto.MoveMain;
import com.aliyun.jindodata.table.tools.hive.moveto.MoveRequest;
import com.aliyun.jindodata.table.tools.hive.moveto.MoveResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import org.apache.hadoop.fs.shell.CommandFormat;

public class MoveTo extends JindoTableCommand {
  /**
   * Most settings have a short and a long flag; when both are given, the long form's value is
   * used.
   */
  private static final String OPTION_TABLE = "t";
  private static final String OPTION_DST = "d";
  private static final String OPTION_CONDITION = "c";
  private static final String OPTION_FULL_TABLE = "fullTable";
  private static final String OPTION_BEFORE_SHORT = "b";
  private static final String OPTION_BEFORE_FULL = "before";
  private static final String OPTION_PARALLELISM_SHORT = "p";
  private static final String OPTION_PARALLELISM_FULL = "parallel";
  private static final String OPTION_STORAGEPOLICY_SHORT = "s";
  private static final String OPTION_STORAGEPOLICY_FULL = "storagePolicy";
  private static final String OPTION_OVERWRITE_SHORT = "o";
  private static final String OPTION_OVERWRITE_FULL = "overWrite";
  private static final String OPTION_REMOVE_SHORT = "r";
  private static final String OPTION_REMOVE_FULL = "removeSource";
  private static final String OPTION_SKIPTRASH_FULL = "skipTrash";
  private static final String OPTION_EXPLAIN_SHORT = "e";
  private static final String OPTION_EXPLAIN_FULL = "explain";
  private static final String OPTION_YARNQUEUE_SHORT = "q";
  private static final String OPTION_YARNQUEUE_FULL = "queue";
  private static final String OPTION_WORKING_SHORT = "w";
  private static final String OPTION_WORKING_FULL = "workingDir";
  private static final String OPTION_LOG_SHORT = "l";
  private static final String OPTION_LOG_FULL = "logDir";
  private static final String OPTION_EXTRA_CONF = "hadoopConf";
  private static final String OPTION_ICEBERG = "iceberg";
  public static final String NAME = "moveTo";
  /**
   * --hadoopConf is written with two dashes because parseProperties matches that exact token
   * itself, before CommandFormat parses anything.
   */
  public static final String USAGE = "-" + OPTION_TABLE + " <dbName.tableName> "
      + "-" + OPTION_DST + " <destination path> "
      + "[-" + OPTION_CONDITION + " \"<condition>\" | -" + OPTION_FULL_TABLE + "] "
      + "[-" + OPTION_BEFORE_SHORT + "/-" + OPTION_BEFORE_FULL + " <before days>] "
      + "[-" + OPTION_PARALLELISM_SHORT + "/-" + OPTION_PARALLELISM_FULL + " <parallelism>] "
      + "[-" + OPTION_STORAGEPOLICY_SHORT + "/-" + OPTION_STORAGEPOLICY_FULL + " <OSS storage policy>] "
      + "[-" + OPTION_OVERWRITE_SHORT + "/-" + OPTION_OVERWRITE_FULL + "] "
      + "[-" + OPTION_REMOVE_SHORT + "/-" + OPTION_REMOVE_FULL + "] "
      + "[-" + OPTION_SKIPTRASH_FULL + "] "
      + "[-" + OPTION_EXPLAIN_SHORT + "/-" + OPTION_EXPLAIN_FULL + "] "
      + "[-" + OPTION_YARNQUEUE_SHORT + "/-" + OPTION_YARNQUEUE_FULL + " <yarn queue>] "
      + "[-" + OPTION_WORKING_SHORT + "/-" + OPTION_WORKING_FULL + " <working directory>]"
      + "[-" + OPTION_LOG_SHORT + "/-" + OPTION_LOG_FULL + " <log directory>]"
      + "[--" + OPTION_EXTRA_CONF + " <key>=<value>]"
      ;
  public static final String DESCRIPTION =
      "MoveTo command. Move A table or some partitions of a table to another location, and " +
          "show successfully moved table/partitions as well as failed table/partitions. This command is usually used for" +
          " data migration, e.g. from Hadoop Distributed File System (HDFS) to Aliyun Object Storage Service (OSS).\n" +
          "\t<dbName.tableName>: The table to move.\n" +
          "\t<destination path>: The destination base directory which is always at the same level of a 'table location', " +
          "where the moved partitions or un-partitioned data would located in.\n" +
          "\t<condition>/-" + OPTION_FULL_TABLE + ": A filter condition to determine which partitions should be moved, " +
          "supporting common operators (like '>') and built-in UDFs (like to_date) " +
          "(UDFs not supported yet...), while -" + OPTION_FULL_TABLE + " means that all partitions " +
          "(or a whole un-partitioned table) should be moved. One but only one option must be specified among" +
          " -" + OPTION_CONDITION + " \"<condition>\" and -" + OPTION_FULL_TABLE + ".\n" +
          "\t<before days>: Optional, saying that table/partitions should be moved only when they are created " +
          "(not updated or modified) more than some days before from now.\n" +
          "\t<parallelism>: The maximum concurrency when copying partitions, 1 by default.\n" +
          "\t<OSS storage policy>: Storage policy for OSS destination, which can be Standard (by default), " +
          "IA, Archive, or ColdArchive. Not applicable for destinations other than OSS. " +
          "NOTE: if you are willing to use ColdArchive storage policy, please make sure that Cold Archive " +
          "has been enabled for your OSS bucket.\n" +
          "\t-" + OPTION_OVERWRITE_SHORT + "/-" + OPTION_OVERWRITE_FULL + ": Overwriting the final paths where the data would be moved. " +
          "For partitioned tables this overwrites partitions' locations which are subdirectories " +
          "of <destination path>; for un-partitioned table this overwrites the <destination path> itself.\n" +
          "\t-" + OPTION_REMOVE_SHORT + "/-" + OPTION_REMOVE_FULL + ": Let the source data be removed when the corresponding table/partition is " +
          "successfully moved to the new destination. Otherwise (by default), the source data would be left as it was.\n" +
          "\t-" + OPTION_SKIPTRASH_FULL + ": Applicable only when " +
          "[-" + OPTION_REMOVE_SHORT + "/-" + OPTION_REMOVE_FULL + "]" + " is enabled. " +
          "If present, source data would be immediately deleted from the file system, bypassing the trash.\n" +
          "\t-" + OPTION_EXPLAIN_SHORT + "/-" + OPTION_EXPLAIN_FULL + ": If present, the command would not really move data, " +
          "but only prints the table/partitions that would be moved for given conditions.\n" +
          "\t<yarn queue>: Specify the yarn queue name to perform distributed copy.\n" +
          "\t<working directory>: A directory to locate temp files during copy. Must be located on HDFS. " +
          "'hdfs:///tmp/<current user>/jindotable-moveto-working-dir/' by default.\n" +
          "\t<log directory>: A directory to locate log files, '/tmp/<current user>/' by default.\n" +
          "\t-" + OPTION_ICEBERG + ": If the table is in iceberg format.\n" +
          "\t--" + OPTION_EXTRA_CONF + ": Extra hadoop configurations for distributed tasks.\n"
      ;

  private String tblName;
  private String dst;
  /**
   * Null means the whole table was requested with -fullTable. processOptions rejects giving both
   * or neither, and rebuildCommand prints "fullTable" in its place.
   */
  private String condition = null;
  /**
   * -1 marks that no age filter was given. rebuildCommand omits the created-before clause for it,
   * and the Iceberg check treats any other value as a use of -before, so an explicit "-b -1" is
   * the same as leaving it out.
   */
  private int before = -1;
  /**
   * Concurrency passed to MoveRequest.setParallelism; it stays 1 unless -p/-parallel is given.
   */
  private int parallel = 1;
  private String storagePolicy = null;
  private boolean overWrite;
  private boolean removeSrc;
  private boolean skipTrash;
  private boolean explainMode;
  private String yarnQueue;
  private String workingDir;
  private String logDir;
  /**
   * Extra Hadoop settings from --hadoopConf. The map is created anew on each processOptions call
   * and copied into the request one entry at a time.
   */
  private Map<String, String> properties;
  private boolean isIceberg;
  
  public static void registerCommands(JindoTableCommandFactory factory) {
    factory.addClass(MoveTo.class, "-" + NAME);
  }

  @Override
  protected void processOptions(LinkedList<String> args) throws IOException {
    // Must run before cf.parse: it removes each --hadoopConf token and its value from args, so
    // CommandFormat sees only the remaining flags and the pairs end up only in properties.
    parseProperties(args);
    // Names passed here are boolean flags that take no value, while the addOptionWithValue calls
    // below register options that consume the next argument. The bounds 0 and Integer.MAX_VALUE
    // accept any number of leftover positional arguments.
    CommandFormat cf = new CommandFormat(0, Integer.MAX_VALUE,
        OPTION_FULL_TABLE,
        OPTION_OVERWRITE_SHORT, OPTION_OVERWRITE_FULL,
        OPTION_REMOVE_SHORT, OPTION_REMOVE_FULL,
        OPTION_SKIPTRASH_FULL,
        OPTION_EXPLAIN_SHORT, OPTION_EXPLAIN_FULL,
        OPTION_ICEBERG
        );
    cf.addOptionWithValue(OPTION_TABLE);
    cf.addOptionWithValue(OPTION_DST);
    cf.addOptionWithValue(OPTION_CONDITION);
    cf.addOptionWithValue(OPTION_BEFORE_SHORT);
    cf.addOptionWithValue(OPTION_BEFORE_FULL);
    cf.addOptionWithValue(OPTION_PARALLELISM_SHORT);
    cf.addOptionWithValue(OPTION_PARALLELISM_FULL);
    cf.addOptionWithValue(OPTION_STORAGEPOLICY_SHORT);
    cf.addOptionWithValue(OPTION_STORAGEPOLICY_FULL);
    cf.addOptionWithValue(OPTION_YARNQUEUE_SHORT);
    cf.addOptionWithValue(OPTION_YARNQUEUE_FULL);
    cf.addOptionWithValue(OPTION_WORKING_SHORT);
    cf.addOptionWithValue(OPTION_WORKING_FULL);
    cf.addOptionWithValue(OPTION_LOG_SHORT);
    cf.addOptionWithValue(OPTION_LOG_FULL);
    cf.parse(args);

    tblName = cf.getOptValue(OPTION_TABLE);
    dst = cf.getOptValue(OPTION_DST);

    boolean fullTable = cf.getOpt(OPTION_FULL_TABLE);
    condition = cf.getOptValue(OPTION_CONDITION);
    boolean partTable = condition != null;
    // -c and -fullTable exclude each other and one of them is required. For example, '-c "ds>1"
    // -fullTable' fails here, and giving neither fails in the next check.
    if (fullTable && partTable) {
      throw new IllegalArgumentException(String.format(
          "-%s \"<condition>\" and -%s cannot appear at the same time.",
          OPTION_CONDITION, OPTION_FULL_TABLE));
    }
    if (!fullTable && !partTable) {
      throw new IllegalArgumentException(String.format(
          "-%s \"<condition>\" or -%s must be specified.",
          OPTION_CONDITION, OPTION_FULL_TABLE));
    }

    // The long form wins when both are given, so '-b 3 -before 7' yields 7. Parallelism, storage
    // policy, queue, working directory and log directory follow the same rule below.
    String beforeText = (cf.getOptValue(OPTION_BEFORE_FULL) != null) ?
        cf.getOptValue(OPTION_BEFORE_FULL) : cf.getOptValue(OPTION_BEFORE_SHORT);
    if (beforeText != null) {
      before = getIntValue(beforeText, "<before days>");
    }

    String parallelText = (cf.getOptValue(OPTION_PARALLELISM_FULL) != null) ?
        cf.getOptValue(OPTION_PARALLELISM_FULL) : cf.getOptValue(OPTION_PARALLELISM_SHORT);
    if (parallelText != null) {
      parallel = getIntValue(parallelText, "<parallelism>");
    }

    storagePolicy = (cf.getOptValue(OPTION_STORAGEPOLICY_FULL) != null) ?
        cf.getOptValue(OPTION_STORAGEPOLICY_FULL) : cf.getOptValue(OPTION_STORAGEPOLICY_SHORT);
    // Boolean pairs are ORed, so either spelling turns the setting on.
    overWrite = cf.getOpt(OPTION_OVERWRITE_SHORT) || cf.getOpt(OPTION_OVERWRITE_FULL);
    removeSrc = cf.getOpt(OPTION_REMOVE_SHORT) || cf.getOpt(OPTION_REMOVE_FULL);
    skipTrash = cf.getOpt(OPTION_SKIPTRASH_FULL);
    explainMode = cf.getOpt(OPTION_EXPLAIN_SHORT) || cf.getOpt(OPTION_EXPLAIN_FULL);

    yarnQueue = (cf.getOptValue(OPTION_YARNQUEUE_FULL) != null) ?
        cf.getOptValue(OPTION_YARNQUEUE_FULL) : cf.getOptValue(OPTION_YARNQUEUE_SHORT);
    workingDir = (cf.getOptValue(OPTION_WORKING_FULL) != null) ?
        cf.getOptValue(OPTION_WORKING_FULL) : cf.getOptValue(OPTION_WORKING_SHORT);
    logDir = (cf.getOptValue(OPTION_LOG_FULL) != null) ?
            cf.getOptValue(OPTION_LOG_FULL) : cf.getOptValue(OPTION_LOG_SHORT);
    isIceberg = cf.getOpt(OPTION_ICEBERG);
    // The Iceberg checks come last because they need fullTable and before to be parsed already. An
    // Iceberg move must use -fullTable and must leave before at -1.
    if (isIceberg && !fullTable) {
      throw new IllegalArgumentException("Iceberg table only support full table moving");
    }
    if (isIceberg && before != -1){
      throw new IllegalArgumentException("Iceberg table not support -before");
    }
    
  }

  /**
   * Walks args with an iterator so that matched tokens can be removed in place. For each exact
   * '--hadoopConf' token it removes that token and the next one, then splits the value on the
   * first '='. So 'a=b=c' gives key a and value b=c, 'a=' gives an empty value, and a bare 'a'
   * throws. A trailing flag with nothing after it also throws. A repeated key keeps its last
   * value, and null args leave properties empty.
   */
  private void parseProperties(LinkedList<String> args) {
    properties = new HashMap<>();
    if (args == null) {
      return;
    }
    final String hadoopConfKey = String.format("--%s", OPTION_EXTRA_CONF);
    Iterator<String> it = args.iterator();
    while (it.hasNext()) {
      String extraKey = it.next();
      if (!hadoopConfKey.equals(extraKey)) {
        continue;
      }
      if (!it.hasNext()) {
        throw new IllegalArgumentException(String.format("--%s must followed by <key>=<value>", OPTION_EXTRA_CONF));
      }
      // remove() drops the element last returned by next(). So the flag is removed before the
      // iterator advances to the value, and the value is removed right after it is read.
      it.remove();
      String extra = it.next();
      it.remove();
      String[] hadoopConfKV = extra.split("=", 2);
      if (hadoopConfKV.length != 2) {
        throw new IllegalArgumentException(String.format("--%s must followed by <key>=<value>", OPTION_EXTRA_CONF));
      }
      properties.put(hadoopConfKV[0], hadoopConfKV[1]);
    }
  }

  /**
   * Builds the summary line from the parsed fields only, not from the response, and explain mode
   * suppresses the overwrite and remove clauses. With -fullTable, -o, -r and -skipTrash the line
   * ends '... with condition "fullTable", overwriting new locations and removing source data (skip
   * trash) for successfully moved table/partitions.'
   */
  private String rebuildCommand() {
    StringBuilder str = new StringBuilder();
    str.append("MoveTo finished for table ").append(tblName)
        .append(" to destination ").append(dst);
    if (storagePolicy != null) {
      str.append(" (storage policy: ").append(storagePolicy).append(")");
    }
    str.append(" with condition \"").append((condition == null) ? "fullTable" : condition).append("\"");
    if (before != -1) {
      str.append(" & created before ").append(before).append(" days");
    }
    if (explainMode) {
      str.append(" (explain only)");
    } else {
      if (overWrite) {
        str.append(", overwriting new locations");
      }
      if (removeSrc) {
        // Joins with " and" when the overwrite clause was written, otherwise with a comma.
        if (overWrite) {
          str.append(" and");
        } else {
          str.append(",");
        }
        str.append(" removing source data");
        if (skipTrash) {
          str.append(" (skip trash)");
        }
        str.append(" for successfully moved table/partitions");
      }
    }
    str.append(".");
    return str.toString();
  }

  @Override
  protected void processRawArguments(LinkedList<String> args) throws IOException {
    // args is not read here; every input comes from fields set by processOptions, and a null
    // condition in the request stands for the whole table.
    MoveRequest request = new MoveRequest(tblName, dst, condition);
    request.setBeforeDays(before);
    request.setParallelism(parallel);
    request.setStoragePolicy(storagePolicy);
    request.setOverWrite(overWrite);
    request.setRemoveSource(removeSrc);
    request.setSkipTrash(skipTrash);
    request.setExplainMode(explainMode);
    request.setQueue(yarnQueue);
    request.setIceberg(isIceberg);
    // Working and log directories are set only when non-empty; otherwise the request keeps the
    // value it already holds.
    if (workingDir != null && !workingDir.isEmpty()) {
      request.setWorkingDir(workingDir);
    }
    if (logDir != null && !logDir.isEmpty()) {
      request.setLogDir(logDir);
    }
    for (Map.Entry<String, String> entry : properties.entrySet()) {
      request.setProperty(entry.getKey(), entry.getValue());
    }

    MoveResponse response = MoveMain.move(request);
    // print the result
    out.println(response.getDescription());
    out.println(rebuildCommand());
    // Each failed partition counts as one error.
    numErrors += response.getFailedPartitions().size();
    // Explain mode is excluded because it moves nothing, so a matched table that stays in place is
    // expected there.
    if (!explainMode
        && response.getMatchedUnpartitionedTable().isPresent()
        && !response.getMovedUnpartitionedTable().isPresent()) {
      // in this case, default table (i.e. data that are NOT organized by partitions) is NOT moved, let it be an error
      ++numErrors;
    }
  }
}
