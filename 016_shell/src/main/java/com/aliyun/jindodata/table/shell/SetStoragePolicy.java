/*
 * Implements the setStoragePolicy shell command. It turns command-line options into fields, builds
 * one storage request from them and hands that request to SetStoragePolicyMain.setPolicy.
 * processOptions must run first: it checks that exactly one action flag is given and exactly one
 * of a condition or -fullTable, and it fills every field that processRawArguments later reads. The
 * action flag picks the request type, which is a restore, a restore check, a backend-policy check,
 * or a policy change that carries a numeric policy code. After the call, the response description
 * and a one-line summary from rebuildCommand are printed to out.
 */
package com.aliyun.jindodata.table.shell;

import com.aliyun.jindodata.table.tools.hive.policy.AbstractSetStoragePolicyRequest;
import com.aliyun.jindodata.table.tools.hive.policy.CheckHdfsBeStoragePolicyRequest;
import com.aliyun.jindodata.table.tools.hive.policy.CheckHdfsRestoreCompleteRequest;
import com.aliyun.jindodata.table.tools.hive.policy.HdfsRestoreRequest;
import com.aliyun.jindodata.table.tools.hive.policy.SetHdfsStorageRequest;
import com.aliyun.jindodata.table.tools.hive.policy.SetStoragePolicyMain;
import com.aliyun.jindodata.table.tools.hive.policy.TableStorageRequest;
import com.aliyun.jindodata.table.tools.hive.policy.TableStorageResponse;

import java.io.IOException;
import java.util.LinkedList;

import org.apache.hadoop.fs.shell.CommandFormat;

public class SetStoragePolicy extends JindoTableCommand {

  /**
   * Option names are stored without the dash; CommandFormat matches each of them when it appears
   * after a leading dash on the command line.
   */
  private static final String OPTION_TABLE = "t";
  private static final String OPTION_STANDARD = "std";
  private static final String OPTION_INFREQUENT = "ia";
  private static final String OPTION_ARCHIVE = "archive";
  private static final String OPTION_COLDARCHIVE = "coldArchive";


  /**
   * These three flags pick a restore or a check action instead of a policy. They share one
   * exactly-one rule with the four policy flags above.
   */
  private static final String OPTION_ONCE = "once";
  private static final String OPTION_CHECKRESTORE = "checkRestore";
  private static final String OPTION_CHECKBESTORAGEPOLICY = "checkBeStoragePolicy";
  /**
   * Several settings have a short and a full spelling. When both are given, the full spelling's
   * value is the one used.
   */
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

  public static final String NAME = "setStoragePolicy";

  public static final String USAGE = 
      String.format("-%s <dbName.tableName> ", OPTION_TABLE) + 
      String.format("-%s/-%s/-%s/-%s/-%s/-%s/-%s ", OPTION_STANDARD, 
                    OPTION_INFREQUENT, OPTION_ARCHIVE, OPTION_COLDARCHIVE, OPTION_ONCE, OPTION_CHECKRESTORE, OPTION_CHECKBESTORAGEPOLICY) + 
      String.format("[-%s \"<condition>\" | -%s] ", OPTION_CONDITION, OPTION_FULL_TABLE) +
      String.format("[-%s/-%s <restore days>] ", OPTION_RESTORE_DAYS_SHORT, OPTION_RESTORE_DAYS_FULL) +
      String.format("[-%s/-%s <before days>] ", OPTION_BEFORE_SHORT, OPTION_BEFORE_FULL) +
      String.format("[-%s/-%s <parallelism>] ", OPTION_PARALLELISM_SHORT, OPTION_PARALLELISM_FULL) +
      String.format("[-%s/-%s] ", OPTION_MAPREDUCE_SHORT, OPTION_MAPREDUCE_FULL) +
      String.format("[-%s/-%s] ", OPTION_EXPLAIN_SHORT, OPTION_EXPLAIN_FULL) +
      String.format("[-%s/-%s <working directory>]" ,OPTION_WORKING_SHORT, OPTION_WORKING_FULL) +
      String.format("[-%s/-%s <log directory>]" ,OPTION_LOG_SHORT, OPTION_LOG_FULL);

  public static final String DESCRIPTION =
      "SetStoragePolicy command. Set A table or some partitions of a table to specific "
          + "storage policy, where table/partitions must be located on OSS-HDFS.\n" +
          "\t<dbName.tableName>: The table to apply.\n" +
          String.format("\t-%s/-%s/-%s/-%s/-%s/-%s/-%s ", OPTION_STANDARD, 
                    OPTION_INFREQUENT, OPTION_ARCHIVE, OPTION_COLDARCHIVE, OPTION_ONCE, OPTION_CHECKRESTORE, OPTION_CHECKBESTORAGEPOLICY)
              + " storage policy," +
              String.format(" -%s for Standard, -%s for IA (Infrequent Access), -%s for Archive, -%s for ColdArchive, " + 
                     "-%s for Restore, -%s for CheckRestoreComplete, -%s for CheckBackendFileStoragePolicyTransferComplete.\n", 
                     OPTION_STANDARD, OPTION_INFREQUENT, OPTION_ARCHIVE, OPTION_COLDARCHIVE, OPTION_ONCE, OPTION_CHECKRESTORE, OPTION_CHECKBESTORAGEPOLICY) +
          "\t<condition>/-" + OPTION_FULL_TABLE + ": A filter condition to determine which partitions"
          + " should be applied, supporting common operators (like '>'), while -" + OPTION_FULL_TABLE +
          " means that all partitions (or a whole un-partitioned table) should be applied. " +
          "One but only one option must be specified among" +
          String.format(" -%s \"<condition>\" and -%s.\n", OPTION_CONDITION, OPTION_FULL_TABLE) +
          String.format("\t-%s/-%s:", OPTION_RESTORE_DAYS_SHORT, OPTION_RESTORE_DAYS_FULL) + 
          " how many days should the restore state be kept (default is 1), applicable to restore only.\n" + 
          "\t<before days>: Optional, saying that table/partitions should be applied only when they are" +
          " created (not updated or modified) more than some days before from now.\n" +
          "\t<parallelism>: The maximum concurrency when archiving partitions, 1 by default.\n" +
          String.format("\t-%s/-%s:",  OPTION_MAPREDUCE_SHORT, OPTION_MAPREDUCE_FULL) +
          " Run this command using cluster-level MapReduce job instead of local-level multi-thread.\n" +
          String.format("\t-%s/-%s:", OPTION_EXPLAIN_SHORT, OPTION_EXPLAIN_FULL) + " " +
          "If present, the command would not really convert data, but only prints the table/partitions " +
          "that would be applied to for given conditions.\n" +
          "\t<working directory>: A directory to locate map-reduce temp files. Must not be a local " +
          "file system directory. 'hdfs:///tmp/<current user>/jindotable-policy/' by default.\n" +
          "\t<log directory>: A directory to locate log files, '/tmp/<current user>/' by default.\n";

  private String tblName;
  private String storagePolicyName;
  /**
   * Only the four policy flags set this code. For restore and check actions it stays 0, and only
   * SetHdfsStorageRequest receives it.
   */
  private int storagePolicy;
  /**
   * Defaults apply when the option is absent. restoreDays is passed to every request type, not
   * only restore.
   */
  private int restoreDays = 1;
  /**
   * A null condition means the whole table is targeted; rebuildCommand prints it as "fullTable".
   */
  private String condition = null;
  /**
   * The value -1 means no creation-age filter, and rebuildCommand then leaves out the "created
   * before" clause.
   */
  private int before = -1;
  private int parallel = 1;
  private boolean useMapReduce;
  private boolean explainMode;
  private String workingDir;
  private String logDir;

  /**
   * The command is registered under its name with a leading dash, "-setStoragePolicy".
   */
  public static void registerCommands(JindoTableCommandFactory factory) {
    factory.addClass(SetStoragePolicy.class, "-" + NAME);
  }

  @Override
  protected void processOptions(LinkedList<String> args) throws IOException {
    // The range of 0 to Integer.MAX_VALUE lets any number of positional arguments through. The
    // listed names are flags that take no value.
    CommandFormat cf = new CommandFormat(
        0, Integer.MAX_VALUE, new String[]{OPTION_STANDARD, OPTION_INFREQUENT, OPTION_ARCHIVE, 
                                          OPTION_COLDARCHIVE, OPTION_ONCE, OPTION_CHECKRESTORE, OPTION_CHECKBESTORAGEPOLICY,
                                          OPTION_FULL_TABLE, OPTION_MAPREDUCE_SHORT, OPTION_MAPREDUCE_FULL,
                                          OPTION_EXPLAIN_SHORT, OPTION_EXPLAIN_FULL});
    // Each option added here takes the next argument as its value, and getOptValue returns null
    // when the option is absent.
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

    // tblName is not checked here and is null when -t is missing.
    tblName = cf.getOptValue(OPTION_TABLE);

    boolean std = cf.getOpt(OPTION_STANDARD);
    boolean ia = cf.getOpt(OPTION_INFREQUENT);
    boolean ar = cf.getOpt(OPTION_ARCHIVE);
    boolean coldAr = cf.getOpt(OPTION_COLDARCHIVE);
    boolean once = cf.getOpt(OPTION_ONCE);
    boolean checkRestore = cf.getOpt(OPTION_CHECKRESTORE);
    boolean checkBeStoragePolicy = cf.getOpt(OPTION_CHECKBESTORAGEPOLICY);

    // The exactly-one rule is enforced in two steps: this check rejects the case where no action
    // flag is given, and the next rejects more than one.
    if (!std && !ia && !ar && !coldAr && !once && !checkRestore && !checkBeStoragePolicy) {
      throw new IllegalArgumentException(String.format("-%s, -%s, -%s, -%s, -%s, -%s, or -%s must be specified.",
          OPTION_STANDARD, OPTION_INFREQUENT, OPTION_ARCHIVE, OPTION_COLDARCHIVE, OPTION_ONCE, OPTION_CHECKRESTORE, OPTION_CHECKBESTORAGEPOLICY));
    }
    // Each flag counts as 1 when present. For example, -std -ia sums to 2 and is rejected.
    if ((std? 1:0) + (ia? 1:0) + (ar? 1:0) + (coldAr? 1:0) + (once? 1:0) + (checkRestore? 1:0)
        + (checkBeStoragePolicy? 1:0) > 1) {
      throw new IllegalArgumentException(String.format("-%s, -%s, -%s, -%s, -%s, -%s, or -%s cannot appear " 
          + "at the same time.",
          OPTION_STANDARD, OPTION_INFREQUENT, OPTION_ARCHIVE, OPTION_COLDARCHIVE, OPTION_ONCE, OPTION_CHECKRESTORE, OPTION_CHECKBESTORAGEPOLICY));
    }
    // Each flag sets a display name. processRawArguments later compares these names to choose the
    // request type, so the strings in both places must match.
    if (std) {
      storagePolicyName = "Standard";
      storagePolicy = 0x41;
    } else if (ia) {
      storagePolicyName = "IA";
      storagePolicy = 0x42;
    } else if (ar) {
      storagePolicyName = "Archive";
      storagePolicy = 0x43;
    } else if (coldAr) {
      storagePolicyName = "ColdArchive";
      storagePolicy = 0x44;
    } else if (once){
      storagePolicyName = "Restore";
    } else if (checkRestore) {
      storagePolicyName = "CheckRestore";
    } else {
      storagePolicyName = "CheckBeStoragePolicy";
    }

    // A non-null condition marks a partition filter. Exactly one of -c and -fullTable must be
    // present.
    boolean fullTable = cf.getOpt(OPTION_FULL_TABLE);
    condition = cf.getOptValue(OPTION_CONDITION);
    boolean partTable = (condition != null);
    if (fullTable && partTable) {
      throw new IllegalArgumentException(String.format("-%s \"<condition>\" and -%s cannot appear "
          + "at the same time.", OPTION_CONDITION, OPTION_FULL_TABLE));
    } else if (!(fullTable || partTable)) {
      throw new IllegalArgumentException(String.format("-%s \"<condition>\" or -%s must be specified.",
          OPTION_CONDITION, OPTION_FULL_TABLE));
    }

    // The full spelling takes precedence: "-restoreDays 3 -d 5" yields 3. With neither spelling,
    // the default of 1 is kept.
    String restoreDaysText = cf.getOptValue(OPTION_RESTORE_DAYS_FULL) != null ? cf.getOptValue(OPTION_RESTORE_DAYS_FULL) : cf.getOptValue(OPTION_RESTORE_DAYS_SHORT);
    if (null != restoreDaysText) {
      restoreDays = getIntValue(restoreDaysText, "<restore days>");
    }
    String beforeText = cf.getOptValue(OPTION_BEFORE_FULL) != null ? cf.getOptValue(OPTION_BEFORE_FULL) : cf.getOptValue(OPTION_BEFORE_SHORT);
    if (null != beforeText) {
      before = getIntValue(beforeText, "<before days>");
    }
    String parallelText = cf.getOptValue(OPTION_PARALLELISM_FULL) != null ? cf.getOptValue(OPTION_PARALLELISM_FULL) : cf.getOptValue(OPTION_PARALLELISM_SHORT);
    if (null != parallelText){
      parallel = getIntValue(parallelText, "<parallelism>");
    }
    // Either spelling turns MapReduce or explain mode on.
    useMapReduce = cf.getOpt(OPTION_MAPREDUCE_SHORT) || cf.getOpt(OPTION_MAPREDUCE_FULL);
    explainMode = cf.getOpt(OPTION_EXPLAIN_SHORT) || cf.getOpt(OPTION_EXPLAIN_FULL);

    // The directories stay null when absent, so processRawArguments skips their setters and the
    // request keeps its own defaults.
    workingDir = cf.getOptValue(OPTION_WORKING_FULL) != null ? cf.getOptValue(OPTION_WORKING_FULL) : cf.getOptValue(OPTION_WORKING_SHORT);
    logDir = cf.getOptValue(OPTION_LOG_FULL) != null ? cf.getOptValue(OPTION_LOG_FULL) : cf.getOptValue(OPTION_LOG_SHORT);
  }

  /**
   * Builds the closing summary line. For example, table db.t with -archive, -fullTable, -b 30 and
   * -mr gives: SetStoragePolicy finished for table db.t to storage policy Archive with condition
   * "fullTable" & created before 30 days, use Hadoop MapReduce.
   */
  private String rebuildCommand() {
    StringBuilder str = new StringBuilder();
    str.append("SetStoragePolicy finished for table " + tblName);
    str.append(" to storage policy " + storagePolicyName);
    str.append(" with condition \"" + ((condition == null) ? "fullTable" : condition) + "\"");
    if (before != -1) {
      str.append(" & created before " + before + " days");
    }
    // In explain mode the MapReduce note is left out even when -mr was given.
    if (explainMode) {
      str.append(" (explain only)");
    } else {
      if (useMapReduce) {
        str.append(", use Hadoop MapReduce");
      }
    }
    str.append(".");
    return str.toString();
  }

  @Override
  protected void processRawArguments(LinkedList<String> args) throws IOException {
    TableStorageRequest tableStorageRequest;
    // The comparison ignores case and uses the names set in processOptions. Any other name, which
    // means each of the four policies, falls through to SetHdfsStorageRequest with the numeric
    // code.
    if ("Restore".equalsIgnoreCase(storagePolicyName)) {
      tableStorageRequest = new HdfsRestoreRequest(tblName, restoreDays, condition);
    } else if ("CheckRestore".equalsIgnoreCase(storagePolicyName)) {
      tableStorageRequest = new CheckHdfsRestoreCompleteRequest(tblName, condition);
    } else if ("CheckBeStoragePolicy".equalsIgnoreCase(storagePolicyName)) {
      tableStorageRequest = new CheckHdfsBeStoragePolicyRequest(tblName, condition);
    } else {
      tableStorageRequest = new SetHdfsStorageRequest(tblName, storagePolicy, condition);
    }
      
    // The shared settings are applied the same way after construction, whichever request type was
    // chosen.
    tableStorageRequest.setRestoreDays(restoreDays);
    tableStorageRequest.setBeforeDays(before);
    tableStorageRequest.setParallelism(parallel);
    tableStorageRequest.setUseMapReduce(useMapReduce);
    tableStorageRequest.setExplainMode(explainMode);
    // An empty directory string is treated as absent.
    if (workingDir != null && !workingDir.isEmpty()) {
      tableStorageRequest.setWorkingDir(workingDir);
    }
    if (logDir != null && !logDir.isEmpty()) {
      tableStorageRequest.setLogDir(logDir);
    }
    tableStorageRequest.setPrintConsole(true);

    // The cast throws ClassCastException unless the chosen request is an
    // AbstractSetStoragePolicyRequest.
    TableStorageResponse response =
        SetStoragePolicyMain.setPolicy((AbstractSetStoragePolicyRequest) tableStorageRequest);
    // The response description is printed first and the summary line second.
    out.println(response.getDescription());
    out.println(rebuildCommand());
  }
}
