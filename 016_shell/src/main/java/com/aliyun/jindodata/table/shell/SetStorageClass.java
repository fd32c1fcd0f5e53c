/*
 * Implements the setStorageClass shell command, which asks SetStoragePolicyMain to apply one of
 * three storage classes to a whole table or to the partitions that match a condition.
 * processOptions parses the flags with Hadoop's CommandFormat and checks that exactly one class
 * flag and exactly one of -c or -fullTable were given. It stores the chosen class both as a
 * display name and as a numeric code. processRawArguments relies on those fields, so it must run
 * afterwards; it builds a SetStorageClassRequest, sends it, and prints the response description
 * followed by a summary from rebuildCommand.
 */
package com.aliyun.jindodata.table.shell;

import com.aliyun.jindodata.table.tools.hive.policy.SetStorageClassRequest;
import com.aliyun.jindodata.table.tools.hive.policy.SetStoragePolicyMain;
import com.aliyun.jindodata.table.tools.hive.policy.TableStorageRequest;
import com.aliyun.jindodata.table.tools.hive.policy.TableStorageResponse;

import java.io.IOException;
import java.util.LinkedList;

import org.apache.hadoop.fs.shell.CommandFormat;

public class SetStorageClass extends JindoTableCommand {
  private static final String OPTION_TABLE = "t";
  private static final String OPTION_INFREQUENT = "i";
  private static final String OPTION_ARCHIVE = "a";
  private static final String OPTION_COLDARCHIVE = "ca";
  private static final String OPTION_CONDITION = "c";
  private static final String OPTION_FULL_TABLE = "fullTable";
  private static final String OPTION_BEFORE_SHORT = "b";
  private static final String OPTION_BEFORE_FULL = "before";
  private static final String OPTION_PARALLELISM_SHORT = "p";
  private static final String OPTION_PARALLELISM_FULL = "parallel";
  private static final String OPTION_MAPREDUCE_SHORT = "mr";
  private static final String OPTION_MAPREDUCE_FULL = "mapReduce";
  private static final String OPTION_EXPLAIN_SHORT = "e";
  private static final String OPTION_EXPLAIN_FULL = "explain";
  private static final String OPTION_WORKING_SHORT = "w";
  private static final String OPTION_WORKING_FULL = "workingDir";
  private static final String OPTION_LOG_SHORT = "l";
  private static final String OPTION_LOG_FULL = "logDir";
  public static final String NAME = "setStorageClass";
  public static final String USAGE = "-" + OPTION_TABLE + " <dbName.tableName> "
      + "-" + OPTION_INFREQUENT + "/-"+ OPTION_ARCHIVE + "/-"+ OPTION_COLDARCHIVE
      + "[-" + OPTION_CONDITION + " \"<condition>\" | -" + OPTION_FULL_TABLE + "] "
      + "[-" + OPTION_BEFORE_SHORT + "/-" + OPTION_BEFORE_FULL + " <before days>] "
      + "[-" + OPTION_PARALLELISM_SHORT + "/-" + OPTION_PARALLELISM_FULL + " <parallelism>] "
      + "[-" + OPTION_MAPREDUCE_SHORT + "/-" + OPTION_MAPREDUCE_FULL + "] "
      + "[-" + OPTION_EXPLAIN_SHORT + "/-" + OPTION_EXPLAIN_FULL + "] "
      + "[-" + OPTION_WORKING_SHORT + "/-" + OPTION_WORKING_FULL + " <working directory>]"
      + "[-" + OPTION_LOG_SHORT + "/-" + OPTION_LOG_FULL + " <log directory>]"
      ;
  public static final String DESCRIPTION =
      "setStorageClass command. Set A table or some partitions of a table to specific storage class, " +
          "where table/partitions must be located on OSS.\n" +
          "\t<dbName.tableName>: The table to apply.\n" +
          "\t-" + OPTION_INFREQUENT + "/-"+ OPTION_ARCHIVE + "/-"+ OPTION_COLDARCHIVE + " " +  " storage class," +
          " -" + OPTION_INFREQUENT +" for IA (Infrequent Access)" +  ", -" + OPTION_ARCHIVE+" for Archive," +
          " -" + OPTION_COLDARCHIVE + " for ColdArchive.\n" +
          "\t<condition>/-" + OPTION_FULL_TABLE + ": A filter condition to determine which partitions should be applied, " +
          "supporting common operators (like '>'), while -" + OPTION_FULL_TABLE + " means that all partitions " +
          "(or a whole un-partitioned table) should be applied. One but only one option must be specified among" +
          " -" + OPTION_CONDITION + " \"<condition>\" and -" + OPTION_FULL_TABLE + ".\n" +
          "\t<before days>: Optional, saying that table/partitions should be applied only when they are created " +
          "(not updated or modified) more than some days before from now.\n" +
          "\t<parallelism>: The maximum concurrency when archiving partitions, 1 by default.\n" +
          "\t-" + OPTION_MAPREDUCE_SHORT + "/-" + OPTION_MAPREDUCE_FULL + ":" +
          " Run this command using cluster-level MapReduce job instead of local-level multi-thread.\n" +
          "\t-" + OPTION_EXPLAIN_SHORT + "/-" + OPTION_EXPLAIN_FULL + ":" +
          " If present, the command would not really convert data, " +
          "but only prints the table/partitions that would be applied to for given conditions.\n" +
          "\t<working directory>: A directory to locate map-reduce temp files. Must not be a local file system directory. " +
          "'hdfs:///tmp/<current user>/jindotable-policy/' by default.\n" +
          "\t<log directory>: A directory to locate log files, '/tmp/<current user>/' by default.\n"
      ;
  private String tblName;
  /**
   * Used only in the summary line; storageClass, set from the same flag, is the value the request
   * receives.
   */
  private String storageClassName;
  private int storageClass;
  private String condition = null;
  /**
   * -1 means no age filter; rebuildCommand prints the created-before clause only for other values.
   */
  private int before = -1;
  private int parallel = 1;
  private boolean useMapReduce;
  private boolean explainMode;
  private String workingDir;
  private String logDir;

  public static void registerCommands(JindoTableCommandFactory factory) {
    factory.addClass(SetStorageClass.class, "-" + NAME);
  }

  @Override
  protected void processOptions(LinkedList<String> args) throws IOException {
    // The three class flags, -fullTable, -mr/-mapReduce and -e/-explain take no value. The options
    // registered below each consume the next argument, and the bounds 0 and Integer.MAX_VALUE
    // accept any number of leftovers.
    CommandFormat cf = new CommandFormat(0, Integer.MAX_VALUE,
        OPTION_INFREQUENT, OPTION_ARCHIVE, OPTION_COLDARCHIVE,
        OPTION_FULL_TABLE,
        OPTION_MAPREDUCE_SHORT, OPTION_MAPREDUCE_FULL,
        OPTION_EXPLAIN_SHORT, OPTION_EXPLAIN_FULL);
    cf.addOptionWithValue(OPTION_TABLE);
    cf.addOptionWithValue(OPTION_CONDITION);
    cf.addOptionWithValue(OPTION_BEFORE_SHORT);
    cf.addOptionWithValue(OPTION_BEFORE_FULL);
    cf.addOptionWithValue(OPTION_PARALLELISM_SHORT);
    cf.addOptionWithValue(OPTION_PARALLELISM_FULL);
    cf.addOptionWithValue(OPTION_WORKING_SHORT);
    cf.addOptionWithValue(OPTION_WORKING_FULL);
    cf.addOptionWithValue(OPTION_LOG_SHORT);
    cf.addOptionWithValue(OPTION_LOG_FULL);
    cf.parse(args);
    tblName = cf.getOptValue(OPTION_TABLE);
    boolean ia = cf.getOpt(OPTION_INFREQUENT);
    boolean ar = cf.getOpt(OPTION_ARCHIVE);
    boolean coldAr = cf.getOpt(OPTION_COLDARCHIVE);
    // Together the two checks require exactly one class flag: giving none fails here, and '-i -a'
    // sums to 2 and fails in the next check.
    if (!(ia || ar || coldAr)) {
      throw new IllegalArgumentException(String.format(
          "-%s, -%s, or -%s must be specified.", OPTION_INFREQUENT, OPTION_ARCHIVE, OPTION_COLDARCHIVE));
    }
    if (((ia ? 1 : 0) + (ar ? 1 : 0) + (coldAr ? 1 : 0)) > 1) {
      throw new IllegalArgumentException(String.format(
          "-%s, -%s, or -%s cannot appear at the same time.", OPTION_INFREQUENT, OPTION_ARCHIVE, OPTION_COLDARCHIVE));
    }
    // Maps the chosen flag to a name and a code: -i gives IA and 66, -a gives Archive and 67, -ca
    // gives ColdArchive and 68.
    if (ia) {
      storageClassName = "IA";
      storageClass=66;
    } else if (ar) {
      storageClassName = "Archive";
      storageClass=67;
    } else if(coldAr) {
      storageClassName = "ColdArchive";
      storageClass=68;
    }else {
      throw new IllegalArgumentException(String.format(
              "illegal argument %s .", storageClassName));
    }

    // Same rule as for the class flags: -c and -fullTable exclude each other and one is required,
    // so a null condition afterwards means the whole table.
    boolean fullTable = cf.getOpt(OPTION_FULL_TABLE);
    condition = cf.getOptValue(OPTION_CONDITION);
    boolean partTable = condition != null;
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

    // The long option wins when both spellings are given; for example, '-p 2 -parallel 8' sets
    // parallel to 8.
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

    // Either spelling of a boolean pair turns the setting on.
    useMapReduce = cf.getOpt(OPTION_MAPREDUCE_SHORT) || cf.getOpt(OPTION_MAPREDUCE_FULL);
    explainMode = cf.getOpt(OPTION_EXPLAIN_SHORT) || cf.getOpt(OPTION_EXPLAIN_FULL);
    // Working and log directories follow the same long-over-short precedence and stay null when
    // neither spelling appears.
    workingDir = (cf.getOptValue(OPTION_WORKING_FULL) != null) ?
        cf.getOptValue(OPTION_WORKING_FULL) : cf.getOptValue(OPTION_WORKING_SHORT);
    logDir = (cf.getOptValue(OPTION_LOG_FULL) != null) ?
        cf.getOptValue(OPTION_LOG_FULL) : cf.getOptValue(OPTION_LOG_SHORT);
  }

  /**
   * Built from the parsed fields only. Explain mode takes precedence over the MapReduce note, so
   * '-e -mr' prints " (explain only)" and no MapReduce text. For example, '-t db.t -a -c "ds<1" -b
   * 30' gives 'SetStorageClass finished for table db.t to storage class Archive with condition
   * "ds<1" & created before 30 days.'
   */
  private String rebuildCommand() {
    StringBuilder str = new StringBuilder();
    str.append("SetStorageClass finished for table ").append(tblName);
    str.append(" to storage class ").append(storageClassName);
    str.append(" with condition \"").append((condition == null) ? "fullTable" : condition).append("\"");
    if (before != -1) {
      str.append(" & created before ").append(before).append(" days");
    }
    if (explainMode) {
      str.append(" (explain only)");
    } else if (useMapReduce) {
      str.append(", use Hadoop MapReduce");
    }
    str.append(".");
    return str.toString();
  }

  @Override
  protected void processRawArguments(LinkedList<String> args) throws IOException {
    // args is not read; the request is built from the fields, and a null condition stands for
    // -fullTable.
    TableStorageRequest request = new SetStorageClassRequest(tblName, storageClass,condition);
    request.setBeforeDays(before);
    request.setParallelism(parallel);
    request.setUseMapReduce(useMapReduce);
    request.setExplainMode(explainMode);
    // Directories are passed on only when non-empty, so the request otherwise keeps the value it
    // already holds.
    if (workingDir != null && !workingDir.isEmpty()) {
      request.setWorkingDir(workingDir);
    }
    if (logDir != null && !logDir.isEmpty()) {
      request.setLogDir(logDir);
    }
    request.setPrintConsole(true);

    TableStorageResponse response = SetStoragePolicyMain.setPolicy(request);
    // print the message
    out.println(response.getDescription());
    // The summary comes after the response description and restates the parsed options.
    out.println(rebuildCommand());
  }
}
