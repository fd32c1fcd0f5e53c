/*
 * Implements the unarchiveTable shell command, which applies a storage policy to a table, or to
 * the partitions a condition selects, and can also request a temporary restore or check whether
 * restores have finished. processOptions must run first. It parses the flags with Hadoop's
 * CommandFormat into instance fields, and rejects input with more than one mode flag or without
 * exactly one of a condition and -fullTable. processRawArguments then reads those fields, picks a
 * request type from the mode and copies the shared settings onto it. It passes the request to
 * SetStoragePolicyMain.setPolicy and prints the response description followed by a summary line
 * built by rebuildCommand.
 */
package com.aliyun.jindodata.table.shell;

import com.aliyun.jindodata.table.tools.hive.policy.AbstractSetStoragePolicyRequest;
import com.aliyun.jindodata.table.tools.hive.policy.CheckRestoreCompleteRequest;
import com.aliyun.jindodata.table.tools.hive.policy.RestoreRequest;
import com.aliyun.jindodata.table.tools.hive.policy.SetStoragePolicyMain;
import com.aliyun.jindodata.table.tools.hive.policy.TableStorageRequest;
import com.aliyun.jindodata.table.tools.hive.policy.TableStorageResponse;
import com.aliyun.jindodata.table.tools.hive.policy.UnarchiveRequest;

import java.io.IOException;
import java.util.LinkedList;

import org.apache.hadoop.fs.shell.CommandFormat;

/**
 * Parsed option values are held in instance fields between processOptions and processRawArguments,
 * so one instance serves one invocation.
 */
public class UnarchiveTable extends JindoTableCommand {
  /**
   * Several options have a short and a full spelling, and both are registered; when both are
   * given, processOptions takes the full spelling's value.
   */
  private static final String OPTION_TABLE = "t";
  private static final String OPTION_INFREQUENT = "i";
  private static final String OPTION_ARCHIVE = "a";
  private static final String OPTION_ONCE = "o";
  private static final String OPTION_CHECK = "cr";
  private static final String OPTION_RESTORE_DAYS_SHORT = "d";
  private static final String OPTION_RESTORE_DAYS_FULL = "restoreDays";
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

  /**
   * Maps the -unarchiveTable token to this class; NAME is a compile-time constant, so using it
   * above its declaration is valid.
   */
  public static void registerCommands(JindoTableCommandFactory factory) {
    factory.addClass(UnarchiveTable.class, "-" + NAME);
  }

  public static final String NAME = "unarchiveTable";
  public static final String USAGE =
      String.format("-%s <dbName.tableName> ", OPTION_TABLE) +
      String.format("[-%s/-%s/-%s/-%s] ", OPTION_INFREQUENT, OPTION_ARCHIVE, OPTION_ONCE, OPTION_CHECK) +
      String.format("[-%s \"<condition>\" | -%s] ", OPTION_CONDITION, OPTION_FULL_TABLE) +
      String.format("[-%s/-%s <restore days>] ", OPTION_RESTORE_DAYS_SHORT, OPTION_RESTORE_DAYS_FULL) +
      String.format("[-%s/-%s <before days>] ", OPTION_BEFORE_SHORT, OPTION_BEFORE_FULL) +
      String.format("[-%s/-%s <parallelism>] ", OPTION_PARALLELISM_SHORT, OPTION_PARALLELISM_FULL) +
      String.format("[-%s/-%s] ", OPTION_MAPREDUCE_SHORT, OPTION_MAPREDUCE_FULL) +
      String.format("[-%s/-%s] ", OPTION_EXPLAIN_SHORT, OPTION_EXPLAIN_FULL) +
      String.format("[-%s/-%s <working directory>]", OPTION_WORKING_SHORT, OPTION_WORKING_FULL) +
      String.format("[-%s/-%s <log directory>]", OPTION_LOG_SHORT, OPTION_LOG_FULL);
  public static final String DESCRIPTION = "UnarchiveTable command. Unarchive A table or some partitions of a table to specific storage policy (Standard by default), where table/partitions must be located on Aliyun Object Storage Service (OSS).\n" +
      "\t<dbName.tableName>: The table to unarchive.\n" +
      String.format("\t-%s:", OPTION_INFREQUENT) + " unarchive to IA (Infrequent Access).\n" +
      String.format("\t-%s:", OPTION_ARCHIVE) + " unarchive to Archive storage, applicable for only ColdArchive table/partitions that has been previously restored.\n" +
      String.format("\t-%s:", OPTION_ONCE) + " restore to make archived data accessible temporarily.\n" +
      String.format("\t-%s:", OPTION_CHECK) + " check if all restore work has done.\n" +
      String.format("\t-%s/-%s:", OPTION_RESTORE_DAYS_SHORT, OPTION_RESTORE_DAYS_FULL) + " if restore is required (for example, unarchiveTable with -" + OPTION_ONCE + "), how many days should the restore state be kept (default is 1).\n" +
      "\t<condition>/-" + OPTION_FULL_TABLE + ": A filter condition to determine which partitions should be unarchived, supporting common operators (like '>'), while -" + OPTION_FULL_TABLE + " means that all partitions (or a whole un-partitioned table) should be unarchived. One but only one option must be specified among " +
      String.format("-%s \"<condition>\" and -%s.\n", OPTION_CONDITION, OPTION_FULL_TABLE) +
      "\t<before days>: Optional, saying that table/partitions should be unarchived only when they are created (not updated or modified) more than some days before from now.\n" +
      "\t<parallelism>: The maximum concurrency when unarchiving partitions, 1 by default.\n" +
      String.format("\t-%s/-%s:", OPTION_MAPREDUCE_SHORT, OPTION_MAPREDUCE_FULL) + " Unarchive table/partitions using cluster-level MapReduce job instead of local-level multi-thread.\n" +
      String.format("\t-%s/-%s:", OPTION_EXPLAIN_SHORT, OPTION_EXPLAIN_FULL) + " If present, the command would not really unarchive data, but only prints the table/partitions that would be unarchived for given conditions.\n" +
      "\t<working directory>: A directory to locate map-reduce temp files. Must not be a local file system directory. 'hdfs:///tmp/<current user>/jindotable-policy/' by default.\n" +
      "\t<log directory>: A directory to locate log files, '/tmp/<current user>/' by default.\n";

  private String tblName;
  /**
   * Mode label set in processOptions; processRawArguments compares it case-insensitively to choose
   * the request type, and rebuildCommand prints it.
   */
  private String storagePolicyName;
  /**
   * Policy code sent only through UnarchiveRequest; it stays -1 in the Restore and
   * CheckRestoreComplete modes, whose requests do not take it.
   */
  private int storagePolicy = -1;
  private int restoreDays = 1;
  /**
   * Null exactly when -fullTable was chosen; otherwise the partition filter text, passed unchanged
   * to the request.
   */
  private String condition = null;
  /**
   * -1 means no before-days option was given, and rebuildCommand then leaves out the
   * created-before clause.
   */
  private int before = -1;
  private int parallel = 1;
  private boolean useMapReduce;
  private boolean explainMode;
  private String workingDir;
  private String logDir;

  @Override
  protected void processOptions(LinkedList<String> args) throws IOException {
    // Any number of leftover positional arguments is accepted; the flags listed here take no
    // value, while each option added below consumes the following argument as its value.
    CommandFormat cf = new CommandFormat(0,
        Integer.MAX_VALUE,
        OPTION_INFREQUENT,
        OPTION_ARCHIVE,
        OPTION_ONCE,
        OPTION_CHECK,
        OPTION_FULL_TABLE,
        OPTION_MAPREDUCE_SHORT,
        OPTION_MAPREDUCE_FULL,
        OPTION_EXPLAIN_SHORT,
        OPTION_EXPLAIN_FULL);
    cf.addOptionWithValue(OPTION_TABLE);
    cf.addOptionWithValue(OPTION_CONDITION);
    cf.addOptionWithValue(OPTION_RESTORE_DAYS_SHORT);
    cf.addOptionWithValue(OPTION_RESTORE_DAYS_FULL);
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
    boolean once = cf.getOpt(OPTION_ONCE);
    boolean check = cf.getOpt(OPTION_CHECK);
    // Each mode flag counts as 0 or 1. For example, -i together with -o sums to 2 and is rejected,
    // while giving no flag sums to 0 and falls through to Standard.
    if ((ia ? 1 : 0) + (ar ? 1 : 0) + (once ? 1 : 0) + (check ? 1 : 0) > 1) {
      throw new IllegalArgumentException(String.format("-%s, -%s, -%s, or -%s cannot appear at the same time.", OPTION_INFREQUENT, OPTION_ARCHIVE, OPTION_ONCE, OPTION_CHECK));
    }
    // Only the IA, Archive and Standard branches set a policy code; Restore and
    // CheckRestoreComplete set just the label.
    if (ia) {
      storagePolicyName = "IA";
      storagePolicy = 66;
    } else if (ar) {
      storagePolicyName = "Archive";
      storagePolicy = 67;
    } else if (once) {
      storagePolicyName = "Restore";
    } else if (check) {
      storagePolicyName = "CheckRestoreComplete";
    } else {
      storagePolicyName = "Standard";
      storagePolicy = 65;
    }

    boolean fullTable = cf.getOpt(OPTION_FULL_TABLE);
    condition = cf.getOptValue(OPTION_CONDITION);
    // A present condition means partition filtering; the two checks below require exactly one of
    // it and -fullTable.
    boolean partTable = (condition != null);
    if (fullTable && partTable) {
      throw new IllegalArgumentException(String.format("-%s \"<condition>\" and -%s cannot appear at the same time.", OPTION_CONDITION, OPTION_FULL_TABLE));
    }
    if (!(fullTable || partTable)) {
      throw new IllegalArgumentException(String.format("-%s \"<condition>\" or -%s must be specified.", OPTION_CONDITION, OPTION_FULL_TABLE));
    }

    // The full spelling wins over the short one, so -d 3 -restoreDays 5 yields 5; with neither
    // given, the default of 1 stays.
    final String restoreDaysText = cf.getOptValue(OPTION_RESTORE_DAYS_FULL) != null ? cf.getOptValue(OPTION_RESTORE_DAYS_FULL) : cf.getOptValue(OPTION_RESTORE_DAYS_SHORT);
    if (restoreDaysText != null) {
      restoreDays = getIntValue(restoreDaysText, "<restore days>");
    }
    final String beforeText = cf.getOptValue(OPTION_BEFORE_FULL) != null ? cf.getOptValue(OPTION_BEFORE_FULL) : cf.getOptValue(OPTION_BEFORE_SHORT);
    if (beforeText != null) {
      before = getIntValue(beforeText, "<before days>");
    }

    // Same precedence as restore days; without either spelling, parallelism stays 1.
    final String parallelText = cf.getOptValue(OPTION_PARALLELISM_FULL) != null ? cf.getOptValue(OPTION_PARALLELISM_FULL) : cf.getOptValue(OPTION_PARALLELISM_SHORT);
    if (parallelText != null) {
      parallel = getIntValue(parallelText, "<parallelism>");
    }

    // Either spelling turns the flag on.
    useMapReduce = cf.getOpt(OPTION_MAPREDUCE_SHORT) || cf.getOpt(OPTION_MAPREDUCE_FULL);
    explainMode = cf.getOpt(OPTION_EXPLAIN_SHORT) || cf.getOpt(OPTION_EXPLAIN_FULL);
    // Left null when absent; processRawArguments only sets these on the request when they are
    // non-empty.
    workingDir = cf.getOptValue(OPTION_WORKING_FULL) != null ? cf.getOptValue(OPTION_WORKING_FULL) : cf.getOptValue(OPTION_WORKING_SHORT);
    logDir = cf.getOptValue(OPTION_LOG_FULL) != null ? cf.getOptValue(OPTION_LOG_FULL) : cf.getOptValue(OPTION_LOG_SHORT);
  }

  /**
   * Builds the summary line. For example, table db.t with no mode flag, -fullTable and -b 30
   * gives: UnarchiveTable finished for table db.t to storage policy Standard with condition
   * "fullTable" & created before 30 days.
   */
  private String rebuildCommand() {
    StringBuilder builder = new StringBuilder();
    builder.append("UnarchiveTable finished for table ").append(tblName);
    builder.append(" to storage policy ").append(storagePolicyName);
    // Prints the literal fullTable when there is no condition, because condition is null only in
    // that case.
    builder.append(" with condition \"").append(condition == null ? OPTION_FULL_TABLE : condition).append("\"");
    if (before != -1) {
      builder.append(" & created before ").append(before).append(" days");
    }
    // Explain mode takes precedence in the message, so MapReduce is not mentioned when both flags
    // are set.
    if (explainMode) {
      builder.append(" (explain only)");
    } else if (useMapReduce) {
      builder.append(", use Hadoop MapReduce");
    }
    builder.append(".");
    return builder.toString();
  }

  @Override
  protected void processRawArguments(LinkedList<String> args) throws IOException {
    TableStorageRequest request;
    // The label set in processOptions selects the request class; every other label (IA, Archive,
    // Standard) leads to an UnarchiveRequest carrying the policy code.
    if ("CheckRestoreComplete".equalsIgnoreCase(storagePolicyName)) {
      request = new CheckRestoreCompleteRequest(tblName, condition);
    } else if ("Restore".equalsIgnoreCase(storagePolicyName)) {
      request = new RestoreRequest(tblName, restoreDays, condition);
    } else {
      request = new UnarchiveRequest(tblName, storagePolicy, condition);
    }
    // These settings go onto every request type. restoreDays is set here even for a Restore, whose
    // constructor already received it, so unarchive and check requests carry it too.
    request.setRestoreDays(restoreDays);
    request.setBeforeDays(before);
    request.setParallelism(parallel);
    request.setUseMapReduce(useMapReduce);
    request.setExplainMode(explainMode);
    // Null or empty directories are not set on the request at all.
    if (workingDir != null && !workingDir.isEmpty()) {
      request.setWorkingDir(workingDir);
    }
    if (logDir != null && !logDir.isEmpty()) {
      request.setLogDir(logDir);
    }
    request.setPrintConsole(true);
    // setPolicy takes the abstract request type, so the reference is cast; the response
    // description is printed before the summary line.
    final TableStorageResponse response = SetStoragePolicyMain.setPolicy((AbstractSetStoragePolicyRequest) request);
    out.println(response.getDescription());
    out.println(rebuildCommand());
  }
}
