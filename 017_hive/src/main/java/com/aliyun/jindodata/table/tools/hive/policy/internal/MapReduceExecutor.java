/*
 * Runs one stage of a storage-policy plan over a set of partitions as a map-only Hadoop job.
 * prepare writes each partition as a "name#location#serializedOp" line into a new UUID-named
 * subdirectory of the working directory. submit configures one input line per split, so each map
 * task handles exactly one partition and records its status as a sequence-file entry keyed by
 * partition name. waitForCompletion blocks on the job, reads the entries back through Recorder,
 * marks any partition with no entry as failed with "<UNKNOWN>", and then deletes the subdirectory.
 */
package com.aliyun.jindodata.table.tools.hive.policy.internal;

import com.aliyun.jindodata.table.tools.hive.policy.TableStorageStatus;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.LocalFileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.PathFilter;
import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.io.SequenceFile;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.Mapper;
import org.apache.hadoop.mapreduce.lib.input.NLineInputFormat;
import org.apache.hadoop.mapreduce.lib.output.FileOutputFormat;
import org.apache.hadoop.mapreduce.lib.output.SequenceFileOutputFormat;

/**
 * Partitioned executor using a map-reduce job to set partition-level storage policy for a partitioned table.
 * When executing, it first writes partition information into the job input. Then the map-reduce job is submitted, and
 * each map task handles a line of the input, reads partition information, and applies the stage operator.
 * The execution result is recorded in the job output as key-value pairs.
 * After the job is finished, the output is read to collect execution results,
 * then the temporary directory is deleted, and the execution results are returned.
 */
class MapReduceExecutor extends PartitionedExecutor {

  /**
   * The qualified path of the input file is stored under this key in the per-stage copy of the
   * configuration.
   */
  private static final String SET_POLICY_WORKING_INPUT_FILE_KEY = "jindotable.policy.independent.mapreduce.input.file";
  private static final String INPUT_FILE_DIR = "input";
  private static final String INPUT_FILE_NAME = "partitions";
  private static final String OUTPUT_FILE_DIR = "output";
  /**
   * Separates the three fields of an input line. The mapper splits on the first and the last
   * occurrence, so a partition name or a serialized operator must not contain '#', although a
   * location may.
   */
  private static final String SPLITTER = "#";
  /**
   * Each partition ends with a newline, which makes it one line and therefore one map task. A
   * newline inside any field would split the record.
   */
  private static final String SEPARATOR = "\n";
  /**
   * The number of fresh UUIDs drawn after the first one. Up to eleven candidate subdirectories are
   * checked before prepare gives up.
   */
  private static final int RETRY_LIMIT = 10;
  private static final Charset CHARSET = StandardCharsets.UTF_8;

  /**
   * The base directory. Each stage runs in its own random subdirectory beneath it, and that
   * subdirectory is removed when the stage finishes.
   */
  private final String workingDir;
  private final String appName;

  MapReduceExecutor(
      Plan plan,
      Configuration conf,
      Map<String, String> allPartitions,
      String workingDir,
      String appName) {
    super(plan, conf, allPartitions);
    this.workingDir = workingDir;
    this.appName = appName;
  }

  /**
   * First write partition information, then run the job, then collect execution results,
   * finally delete the working directory and return the results.
   *
   * @param partitions tasks to be executed
   * @param stage      stage to be executed
   * @return execution result
   * @throws IOException            cannot do IO operations
   * @throws InterruptedException   thread interrupted exception
   * @throws ClassNotFoundException class required not found
   */
  @Override
  protected Map<String, TableStorageStatus> execStage(Map<String, String> partitions, Stage stage)
      throws IOException, InterruptedException, ClassNotFoundException {
    // The three steps must run in this order; Context carries the filesystem, the paths and the
    // job configuration between them. The subdirectory is deleted only at the end of
    // waitForCompletion, after the output has been read.
    final Context context = prepare(partitions, stage);
    final Job job = submit(context);
    return waitForCompletion(job, context);
  }

  private Context prepare(Map<String, String> partitions, Stage stage)
      throws IOException {
    Path workingDirBase = new Path(workingDir);
    FileSystem fs = workingDirBase.getFileSystem(conf);
    // A local filesystem is rejected because the job's map tasks read the input file, and write
    // their output, through this same working path.
    if (fs instanceof LocalFileSystem) {
      throw new IllegalArgumentException("Working directory should not be a local directory"
          + " for JindoTable independent set-storage-policy by map-reduce.");
    }
    String randomSubDir = UUID.randomUUID().toString();
    // Qualifying adds the scheme and authority, so the paths stored in the job configuration
    // resolve to the same filesystem on the task side.
    Path workingDirAttempt = fs.makeQualified(new Path(fs.makeQualified(workingDirBase), randomSubDir));
    // A new UUID is drawn while the candidate exists, so a stage never writes into, or later
    // deletes, a directory that already existed. FileOutputFormat also refuses an existing output
    // directory.
    for (int i = 0; fs.exists(workingDirAttempt); ) {
      if (++i > RETRY_LIMIT) {
        throw new IllegalArgumentException("Cannot get an non-existing subdirectory under working directory.");
      }
      randomSubDir = UUID.randomUUID().toString();
      workingDirAttempt = fs.makeQualified(new Path(fs.makeQualified(workingDirBase), randomSubDir));
    }
    // This local variable shadows the field; from here on, workingDir means the per-stage
    // subdirectory that waitForCompletion deletes.
    Path workingDir = workingDirAttempt;

    Path inputDir = new Path(workingDir, INPUT_FILE_DIR);
    fs.mkdirs(inputDir);
    // The existence of the input directory is checked explicitly after mkdirs, and preparation
    // stops if it is still missing.
    if (!fs.exists(inputDir)) {
      throw new IOException("Cannot make input directory.");
    }
    Path inputFile = new Path(inputDir, INPUT_FILE_NAME);
    // The executor's configuration is copied so that the job-specific key does not leak into it.
    Configuration jobConf = new Configuration(conf);
    jobConf.set(SET_POLICY_WORKING_INPUT_FILE_KEY, inputFile.toString());
    // For example, partition "p=1" at "/t/p=1" with serialized operator <op> is written as the
    // line "p=1#/t/p=1#<op>".
    FSDataOutputStream out = fs.create(inputFile, true);
    for (Map.Entry<String, String> part : partitions.entrySet()) {
      String partStr = part.getKey() + SPLITTER
          + part.getValue() + SPLITTER
          + stage.getOp().serialize() + SEPARATOR;
      out.write(partStr.getBytes(CHARSET));
    }
    out.close();

    Path outputDir = new Path(workingDir, OUTPUT_FILE_DIR);
    String jobName;
    // A retried stage gets a suffix in its job name: app "a", stage "s", retry count 2 gives "a: s
    // (RETRY 2)".
    if (stage.getRetryCount() == 0) {
      jobName = appName + ": " + stage.getName();
    } else {
      jobName = appName + ": " + stage.getName() + " (RETRY " + stage.getRetryCount() + ")";
    }

    return new Context(partitions, fs, jobConf, workingDir, inputFile, outputDir, jobName);
  }

  private Job submit(Context context) throws IOException, ClassNotFoundException, InterruptedException {
    Job job = Job.getInstance(context.jobConf);
    job.setJarByClass(MapReduceExecutor.class);
    job.setJobName(context.jobName);
    // One line per split gives one map task per partition, so an operator that fails on one
    // location does not affect the others.
    NLineInputFormat.setNumLinesPerSplit(job, 1);
    NLineInputFormat.addInputPath(job, context.inputFile);
    FileOutputFormat.setOutputPath(job, context.outputDir);
    job.setInputFormatClass(NLineInputFormat.class);
    // The sequence-file output with Text keys and values matches how Recorder.readStatuses opens
    // each output file.
    job.setOutputFormatClass(SequenceFileOutputFormat.class);
    job.setOutputKeyClass(Text.class);
    job.setOutputValueClass(Text.class);
    job.setMapperClass(IndependentSetPolicyMapper.class);
    // With no reducers, each map task's records are written directly to its own output file.
    job.setNumReduceTasks(0);
    // Speculative execution is off so that the operator is never applied by two concurrent
    // attempts to the same location.
    job.setMapSpeculativeExecution(false);
    job.submit();
    if (printConsole) {
      System.out.println("Submitted a map-reduce job " + context.jobName + ". Waiting for completion...");
    }
    return job;
  }

  private Map<String, TableStorageStatus> waitForCompletion(Job job, Context context)
      throws IOException, ClassNotFoundException, InterruptedException {
    // verbose mode prints the job progress
    job.waitForCompletion(true);
    // Statuses come only from the output files, not from the job's success flag.
    Map<String, TableStorageStatus> statuses = Recorder.readStatuses(context.fs, context.outputDir, context.jobConf);
    // Every requested partition appears in the result. A partition with no record, for example one
    // whose task produced nothing, is reported as a failure with "<UNKNOWN>".
    for (String partName : context.partitions.keySet()) {
      if (!statuses.containsKey(partName)) {
        statuses.put(partName, TableStorageStatus.fail("<UNKNOWN>"));
      }
    }
    // The recursive delete removes only this stage's subdirectory; the base working directory is
    // kept.
    context.fs.delete(context.workingDir, true);
    if (printConsole) {
      System.out.println("Map-reduce job " + context.jobName + " finished.");
    }
    return statuses;
  }

  /**
   * An immutable bundle of per-stage state passed from prepare to submit and then to
   * waitForCompletion. The constructor rejects any null field.
   */
  private static class Context {
    private final Map<String, String> partitions;
    private final FileSystem fs;
    private final Configuration jobConf;
    private final Path workingDir;
    private final Path inputFile;
    private final Path outputDir;
    private final String jobName;

    private Context(Map<String, String> partitions, FileSystem fs, Configuration jobConf, Path workingDir,
        Path inputFile, Path outputDir, String jobName) {
      this.partitions = Preconditions.checkNotNull(partitions);
      this.fs = Preconditions.checkNotNull(fs);
      this.jobConf = Preconditions.checkNotNull(jobConf);
      this.workingDir = Preconditions.checkNotNull(workingDir);
      this.inputFile = Preconditions.checkNotNull(inputFile);
      this.outputDir = Preconditions.checkNotNull(outputDir);
      this.jobName = Preconditions.checkNotNull(jobName);
    }
  }

  /**
   * Each mapper reads partition information and applies the stage operator to the partition location,
   * then writes the execution result to the job output.
   */
  private static class IndependentSetPolicyMapper extends Mapper<LongWritable, Text, Text, Text> {

    /**
     * Captured once per task in setup and handed to every operator application.
     */
    private Configuration conf;

    @Override
    protected void setup(Context context) {
      conf = context.getConfiguration();
    }

    @Override
    protected void map(LongWritable offset, Text text, Context context)
        throws IOException, InterruptedException {
      String line = text.toString();
      String[] parsed = parseInput(line);
      // A line that cannot be parsed is recorded under the unknown-partition marker, which
      // readStatuses discards. The partition it belonged to therefore ends up as an "<UNKNOWN>"
      // failure.
      if (parsed.length != 3) {
        Recorder.writeUnknown("Invalid input line " + line, context);
        return;
      }
      String partName = parsed[0];
      String loc = parsed[1];
      // Deserialization happens outside the try, so an exception here propagates out of map
      // instead of becoming a recorded failure.
      Operator op = Operator.deserialize(parsed[2]);
      TableStorageStatus status;
      try {
        op.apply(loc, conf);
        status = TableStorageStatus.OK();
      } catch (Throwable t) {
        String msg = t.getMessage();
        if (msg == null || msg.isEmpty()) {
          msg = "<UNKNOWN>";
        }
        status = TableStorageStatus.fail(msg);
      }
      Recorder.writeStatus(partName, status, context);
    }

    /**
     * The name is taken from before the first '#', the operator from after the last '#', and the
     * location from everything between. For example, "a#b#c#d" gives ["a", "b#c", "d"]. "a#b"
     * (only one '#') and "#x#y" (empty name) both give an empty array.
     */
    private static String[] parseInput(String line) {
      int firstIndex = line.indexOf(SPLITTER);
      if (firstIndex <= 0 || firstIndex >= line.length()) {
        return new String[0];
      }
      int lastIndex = line.lastIndexOf(SPLITTER);
      if (lastIndex <= firstIndex || lastIndex >= line.length()) {
        return new String[0];
      }
      String[] parsed = new String[3];
      parsed[0] = line.substring(0, firstIndex);
      parsed[1] = line.substring(firstIndex + 1, lastIndex);
      parsed[2] = line.substring(lastIndex + 1);
      return parsed;
    }
  }

  /**
   * Helps to write task result and read all results.
   */
  private static class Recorder {

    /**
     * Each output value is one of these prefixes followed by a payload; readStatuses dispatches on
     * the prefix.
     */
    private static final String NUMBER_PREFIX = "<NUMBER>";
    private static final String SUCCESS_PREFIX = "<SUCCESS>";
    private static final String SKIPPED_PREFIX = "<SKIPPED>";
    private static final String FAILURE_PREFIX = "<FAILURE>";

    /**
     * The key used for input lines whose partition name could not be parsed. It is removed from
     * the final result.
     */
    private static final String UNKNOWN_PARTITION_MARKER = "<UNKNOWN_PARTITION>";

    private static final String NUMBER_SPLITTER = "#";

    private static void writeUnknown(String msg, Mapper.Context context)
        throws IOException, InterruptedException {
      context.write(new Text(UNKNOWN_PARTITION_MARKER), new Text(FAILURE_PREFIX + msg));
    }

    /**
     * A failure is written as the failure prefix plus the error message. Success is written as a
     * number record, so readStatuses treats it as OK.
     */
    private static void writeStatus(String partName, TableStorageStatus status, Mapper.Context context)
        throws IOException, InterruptedException {
      Text partNameText = new Text(partName);
      if (!status.isOK()) {
        context.write(partNameText, new Text(FAILURE_PREFIX + status.getErrMsg()));
        return;
      }

      // success is recorded as "<successCount>#<skippedCount>", both zero here
      String combinedNumberStr = String.format("%d%s%d",
          0,
          NUMBER_SPLITTER,
          0
      );

      context.write(partNameText, new Text(NUMBER_PREFIX + combinedNumberStr));
    }

    /**
     * Reads every output file except "_SUCCESS" and buckets the values by prefix; values with no
     * known prefix are ignored. A failure record wins over a number record for the same partition.
     * A number record yields OK only if its payload splits into exactly two fields. Within each
     * bucket, a later record for the same partition overwrites an earlier one.
     */
    private static Map<String, TableStorageStatus> readStatuses(FileSystem fs, Path outputDir, Configuration conf) throws IOException {
      int numberPrefixLen = NUMBER_PREFIX.length();
      int successPrefixLen = SUCCESS_PREFIX.length();
      int skipPrefixLen = SKIPPED_PREFIX.length();
      int failurePrefixLen = FAILURE_PREFIX.length();
      Map<String, String> numbers = new HashMap<>();
      Map<String, List<String>> success = new HashMap<>();
      Map<String, List<String>> skipped = new HashMap<>();
      Map<String, String> failed = new HashMap<>();
      // The filter skips the "_SUCCESS" marker, which is not a sequence file.
      for (FileStatus fileStatus : fs.listStatus(outputDir, new OutputFilesFilter())) {
        // The key and value objects are reused for every record; toString copies each value out
        // before the next read.
        Text key = new Text();
        Text value = new Text();
        try (SequenceFile.Reader reader = new SequenceFile.Reader(conf,
            SequenceFile.Reader.file(fileStatus.getPath()))) {
          while (reader.next(key, value)) {
            String partName = key.toString();
            String txt = value.toString();
            if (txt.startsWith(FAILURE_PREFIX)) {
              failed.put(partName, txt.substring(failurePrefixLen));
            } else if (txt.startsWith(NUMBER_PREFIX)) {
              numbers.put(partName, txt.substring(numberPrefixLen));
            } else if (txt.startsWith(SUCCESS_PREFIX)) {
              if (!success.containsKey(partName)) {
                success.put(partName, new ArrayList<>());
              }
              List<String> list = success.get(partName);
              list.add(txt.substring(successPrefixLen));
            } else if (txt.startsWith(SKIPPED_PREFIX)) {
              if (!skipped.containsKey(partName)) {
                skipped.put(partName, new ArrayList<>());
              }
              List<String> list = skipped.get(partName);
              list.add(txt.substring(skipPrefixLen));
            }
          }
        }
      }

      Map<String, TableStorageStatus> statuses = new HashMap<>();
      for (Map.Entry<String, String> entry : failed.entrySet()) {
        statuses.put(entry.getKey(), TableStorageStatus.fail(entry.getValue()));
      }
      for (Map.Entry<String, String> entry : numbers.entrySet()) {
        String partName = entry.getKey();
        if (statuses.containsKey(partName)) {
          // a failure record takes precedence over the number record
          continue;
        }
        // For example, "0#0" splits into ["0", "0"]. A payload without exactly two fields is
        // skipped, which leaves the partition absent so waitForCompletion marks it "<UNKNOWN>".
        String[] combinedNumberStr = entry.getValue().split(NUMBER_SPLITTER);
        if (combinedNumberStr.length != 2) {
          continue;
        }
        long successNum = Long.parseLong(combinedNumberStr[0]);
        long skippedNum = Long.parseLong(combinedNumberStr[1]);
        List<String> successList = success.getOrDefault(partName, null);
        List<String> skippedList = skipped.getOrDefault(partName, null);

        if (successList != null && successList.size() != successNum) {
          successList = null;
        }
        if (skippedList != null && skippedList.size() != skippedNum) {
          skippedList = null;
        }
        statuses.put(partName, TableStorageStatus.OK());
      }
      // The unknown-partition marker reaches the result only through the failed map and is dropped
      // here.
      statuses.remove(UNKNOWN_PARTITION_MARKER);
      return statuses;
    }
  }

  /**
   * Excludes the "_SUCCESS" marker that the output committer writes when a job succeeds.
   */
  private static class OutputFilesFilter implements PathFilter {

    @Override
    public boolean accept(Path path) {
      return !"_SUCCESS".equals(path.getName());
    }
  }
}
