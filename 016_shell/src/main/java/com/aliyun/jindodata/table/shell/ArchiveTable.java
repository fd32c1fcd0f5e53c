/*
 * Parses the archive flags, archives a table or some of its partitions to a colder storage policy,
 * and prints the result. The inherited run method calls processOptions first, which checks the
 * flags and stores them in fields. It then calls processRawArguments, which builds an
 * ArchiveRequest from those fields, so the two steps must run in that order. Bad flag combinations
 * throw IllegalArgumentException, which is unchecked. run catches only IOException, so these
 * errors leave run instead of being counted by displayError.
 */
package com.aliyun.jindodata.table.shell;

import com.aliyun.jindodata.table.tools.hive.policy.ArchiveRequest;
import com.aliyun.jindodata.table.tools.hive.policy.SetStoragePolicyMain;
import com.aliyun.jindodata.table.tools.hive.policy.TableStorageRequest;
import com.aliyun.jindodata.table.tools.hive.policy.TableStorageResponse;

import java.io.IOException;
import java.util.LinkedList;

import org.apache.hadoop.fs.shell.CommandFormat;

/**
 * Registered under "-archiveTable". Each instance holds the settings of one invocation, filled by
 * processOptions and read by processRawArguments and rebuildCommand.
 */
public class ArchiveTable extends JindoTableCommand{
  private static final String OPTION_TABLE = "t";
  private static final String OPTION_INFREQUENT = "i";
  private static final String OPTION_ARCHIVE = "a";
  /**
   * CommandFormat matches the whole token after the dash, so "-ca" is its own flag and is not read
   * as "-c" plus "-a". The same holds for "fullTable" and "mr".
   */
  private static final String OPTION_COLDARCHIVE = "ca";
  private static final String OPTION_CONDITION = "c";
  /**
   * Most settings have a short and a full spelling, and both are registered. When both are given,
   * the full spelling's value wins.
   */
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

  public static final String NAME = "archiveTable";
  /**
   * The base class reads this constant by reflection on the concrete class's declared field. Each
   * command must therefore declare its own USAGE, NAME and DESCRIPTION.
   */
  public static final String USAGE =
      String.format("-%s <dbName.tableName> ", OPTION_TABLE) +
      String.format("-%s/-%s/-%s ", OPTION_INFREQUENT, OPTION_ARCHIVE, OPTION_COLDARCHIVE) +
      String.format("[-%s \"<condition>\" | -%s] ", OPTION_CONDITION, OPTION_FULL_TABLE) +
      String.format("[-%s/-%s <before days>] ", OPTION_BEFORE_SHORT, OPTION_BEFORE_FULL) +
      String.format("[-%s/-%s <parallelism>] ", OPTION_PARALLELISM_SHORT, OPTION_PARALLELISM_FULL) +
      String.format("[-%s/-%s] ", OPTION_MAPREDUCE_SHORT, OPTION_MAPREDUCE_FULL) +
      String.format("[-%s/-%s] ", OPTION_EXPLAIN_SHORT, OPTION_EXPLAIN_FULL) +
      String.format("[-%s/-%s <working directory>]", OPTION_WORKING_SHORT, OPTION_WORKING_FULL) +
      String.format("[-%s/-%s <log directory>]", OPTION_LOG_SHORT, OPTION_LOG_FULL);

  /**
   * The default directories named in this text are not set by this class. When -w or -l is absent,
   * the request's setters are simply not called.
   */
  public static final String DESCRIPTION =
      "ArchiveTable command. " +
      "Archive A table or some partitions of a table to specific storage policy, " +
      "where table/partitions must be located on Aliyun Object Storage Service (OSS).\n" +
      "\t<dbName.tableName>: The table to archive.\n" +
      String.format("\t-%s/-%s/-%s:", OPTION_INFREQUENT, OPTION_ARCHIVE, OPTION_COLDARCHIVE) +
      " storage policy," + String.format(" -%s for IA (Infrequent Access), -%s for Archive, and -%s for ColdArchive.\n",
      OPTION_INFREQUENT, OPTION_ARCHIVE, OPTION_COLDARCHIVE) +
      "\t<condition>/-" + OPTION_FULL_TABLE + ": A filter condition to determine which partitions should be archived, " +
      "supporting common operators (like '>'), while " +
      "-" + OPTION_FULL_TABLE + " means that all partitions (or a whole un-partitioned table) should be archived. " +
      "One but only one option must be specified among" +
      String.format(" -%s \"<condition>\" and -%s.\n", OPTION_CONDITION, OPTION_FULL_TABLE) +
      "\t<before days>: Optional, saying that table/partitions should be archived only when they are created " +
      "(not updated or modified) more than some days before from now.\n" +
      "\t<parallelism>: The maximum concurrency when archiving partitions, 1 by default.\n" +
      String.format("\t-%s/-%s:", OPTION_MAPREDUCE_SHORT, OPTION_MAPREDUCE_FULL) +
      " Archive table/partitions using cluster-level MapReduce job instead of local-level multi-thread.\n" +
      String.format("\t-%s/-%s:", OPTION_EXPLAIN_SHORT, OPTION_EXPLAIN_FULL) +
      " If present, the command would not really archive data, but only prints the " +
      "table/partitions that would be archived for given conditions.\n" +
      "\t<working directory>: A directory to locate map-reduce temp files. Must not be a local file system directory. " +
      "'hdfs:///tmp/<current user>/jindotable-policy/' by default.\n" +
      "\t<log directory>: A directory to locate log files, '/tmp/<current user>/' by default.\n";

  public static void registerCommands(JindoTableCommandFactory factory) {
    factory.addClass(ArchiveTable.class, "-" + NAME);
  }

  /**
   * Only the -t value is stored. It is null when -t is absent, because nothing here requires it.
   */
  private String tblName;
  private int storagePolicy;
  /**
   * A null condition means the whole table. rebuildCommand prints "fullTable" in its place.
   */
  private String condition = null;
  /**
   * -1 means no age filter. Any value accepted by getIntValue is at least 0, so -1 can only be the
   * default.
   */
  private int before = -1;
  private int parallel = 1;
  private boolean useMapReduce;
  private boolean explainMode;
  private String workingDir;
  private String logDir;

  @Override
  protected void processOptions(LinkedList<String> args) throws IOException {
    // The eight names listed here take no value. The options added below each consume the
    // following argument.
    CommandFormat cf = new CommandFormat(0, Integer.MAX_VALUE, new String[]{
        OPTION_INFREQUENT,
        OPTION_ARCHIVE,
        OPTION_COLDARCHIVE,
        OPTION_FULL_TABLE,
        OPTION_MAPREDUCE_SHORT,
        OPTION_MAPREDUCE_FULL,
        OPTION_EXPLAIN_SHORT,
        OPTION_EXPLAIN_FULL
    });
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
    boolean archive = cf.getOpt(OPTION_ARCHIVE);
    boolean coldArchive = cf.getOpt(OPTION_COLDARCHIVE);
    // These three pairwise checks and the check that at least one flag is set together require
    // exactly one policy flag. For example, "-i -a" fails at the first check.
    if (ia && archive) {
      throw new IllegalArgumentException(String.format("-%s and -%s cannot appear at the same time.",
          OPTION_INFREQUENT, OPTION_ARCHIVE));
    }
    if (ia && coldArchive) {
      throw new IllegalArgumentException(String.format("-%s and -%s cannot appear at the same time.",
          OPTION_INFREQUENT, OPTION_COLDARCHIVE));
    }
    if (archive && coldArchive) {
      throw new IllegalArgumentException(String.format("-%s and -%s cannot appear at the same time.",
          OPTION_ARCHIVE, OPTION_COLDARCHIVE));
    }
    if (!ia && !archive && !coldArchive) {
      throw new IllegalArgumentException(String.format("-%s, -%s, or -%s must be specified.",
          OPTION_INFREQUENT, OPTION_ARCHIVE, OPTION_COLDARCHIVE));
    }
    // storage policy ids: 66 = IA, 67 = Archive, 68 = ColdArchive
    if (ia) {
      storagePolicy = 66;
    } else if (archive) {
      storagePolicy = 67;
    } else {
      storagePolicy = 68;
    }

    boolean fullTable = cf.getOpt(OPTION_FULL_TABLE);
    condition = cf.getOptValue(OPTION_CONDITION);
    boolean partTable = condition != null;
    // Exactly one of -c and -fullTable is allowed. Afterwards a non-null condition always means
    // filtered partitions, and a null condition means the full table.
    if (fullTable && partTable) {
      throw new IllegalArgumentException(String.format("-%s \"<condition>\" and -%s cannot appear at the same time.",
          OPTION_CONDITION, OPTION_FULL_TABLE));
    }
    if (!fullTable && !partTable) {
      throw new IllegalArgumentException(String.format("-%s \"<condition>\" or -%s must be specified.",
          OPTION_CONDITION, OPTION_FULL_TABLE));
    }

    // Example: "-b 3 -before 7" yields 7, because the full spelling is read first.
    String beforeText = cf.getOptValue(OPTION_BEFORE_FULL) != null ?
        cf.getOptValue(OPTION_BEFORE_FULL) : cf.getOptValue(OPTION_BEFORE_SHORT);
    if (beforeText != null) {
      // getIntValue rejects negatives with IllegalArgumentException. For non-numeric text it
      // prints a warning and rethrows the NumberFormatException. "-b 0" is accepted and counts as
      // a real filter, since it differs from -1.
      before = getIntValue(beforeText, "<before days>");
    }

    String parallelText = cf.getOptValue(OPTION_PARALLELISM_FULL) != null ?
        cf.getOptValue(OPTION_PARALLELISM_FULL) : cf.getOptValue(OPTION_PARALLELISM_SHORT);
    if (parallelText != null) {
      // A value of 0 passes getIntValue, because only negatives are rejected there.
      parallel = getIntValue(parallelText, "<parallelism>");
    }

    // Either spelling turns the mode on; giving both has the same effect as giving one.
    useMapReduce = cf.getOpt(OPTION_MAPREDUCE_SHORT) || cf.getOpt(OPTION_MAPREDUCE_FULL);
    explainMode = cf.getOpt(OPTION_EXPLAIN_SHORT) || cf.getOpt(OPTION_EXPLAIN_FULL);

    workingDir = cf.getOptValue(OPTION_WORKING_FULL) != null ?
        cf.getOptValue(OPTION_WORKING_FULL) : cf.getOptValue(OPTION_WORKING_SHORT);
    logDir = cf.getOptValue(OPTION_LOG_FULL) != null ?
        cf.getOptValue(OPTION_LOG_FULL) : cf.getOptValue(OPTION_LOG_SHORT);
  }

  /**
   * Builds the closing summary line. Example: table db.t, -a, -fullTable, -b 30 and -mr give
   * "ArchiveTable finished for table db.t to storage policy 67 with condition "fullTable" &
   * created before 30 days, use Hadoop MapReduce." Explain mode replaces the MapReduce wording
   * rather than adding to it.
   */
  private String rebuildCommand() {
    StringBuilder str = new StringBuilder();
    str.append("ArchiveTable finished for table ").append(tblName);
    str.append(" to storage policy ").append(storagePolicy);
    str.append(" with condition \"").append(condition == null ? OPTION_FULL_TABLE : condition).append("\"");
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
    // Every field comes from processOptions. The condition is passed as null for a full-table
    // request.
    TableStorageRequest request = new ArchiveRequest(tblName, storagePolicy, condition);
    request.setBeforeDays(before);
    request.setParallelism(parallel);
    request.setUseMapReduce(useMapReduce);
    request.setExplainMode(explainMode);
    // Empty strings are skipped as well as nulls, so "-w ''" behaves as if -w were absent.
    if (workingDir != null && !workingDir.isEmpty()) {
      request.setWorkingDir(workingDir);
    }
    if (logDir != null && !logDir.isEmpty()) {
      request.setLogDir(logDir);
    }

    request.setPrintConsole(true);
    // The tool's own description is printed first, then the summary built from this command's
    // settings.
    TableStorageResponse response = SetStoragePolicyMain.setPolicy(request);
    out.println(response.getDescription());
    out.println(rebuildCommand());
  }
}
