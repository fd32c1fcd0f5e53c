/*
 * Turns the checksum command line into a checksum request and runs every job built from it.
 * processOptions fills the fields from the argument list and validates the two paths.
 * formatDistJobRequest copies those fields, the parsed Hadoop settings and the configuration into
 * a CheckSumRequest held in the inherited request field. execute hands that request to a
 * CheckSumService. The three must run in that order, since each reads state the one before it
 * wrote.
 */
package com.aliyun.jindodata.distjob.tool;

import com.aliyun.jindodata.distapp.checksum.CheckSumRequest;
import com.aliyun.jindodata.distapp.checksum.CheckSumService;
import com.aliyun.jindodata.distjob.job.JindoDistJob;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import org.apache.hadoop.fs.shell.CommandFormat;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.util.LinkedList;

import org.apache.hadoop.fs.Path;

/**
 * checksum command.
 */
public class CheckSumCmd extends DistJobCmd {
  public static final String NAME = "checksum";
  public static final String USAGE = "--tmp <tmpDir> --src <srcDir> "
      + "--dest <destDir> --blockSize <blockSize> "
      + "--recalculate --hadoopConf <key=value>";
  public static final String DESCRIPTION = "checksum command. "
      + "calculate files checksum in srcPath and write "
      + "the checksum value to destPath.";

  public static void registerCommands(DistJobCmdFactory factory) {
    // The command is looked up under "-checksum".
    factory.addClass(CheckSumCmd.class, "-" + NAME);
  }

  /**
   * Names are registered with one extra dash, and CommandFormat strips a single leading dash
   * before lookup, so the command line takes "--src", "--dest" and so on, as USAGE shows.
   */
  private final String OPTION_SRC_PATH = "src";
  private final String OPTION_DEST_PATH = "dest";
  private final String OPTION_BLOCK_SIZE = "blockSize";
  private final String OPTION_RECALCULATE = "recalculate";
  private final String OPTION_TEMP_DIR = "tmp";
  private final String OPTION_HADOOP_CONF_DIR = "hadoopConf";

  private String srcDir;
  private String destDir;
  /**
   * Stays 0 when --blockSize is not given.
   */
  private long blockSize;
  private boolean recalculate = false;

  @Override
  public void formatDistJobRequest() {
    CheckSumRequest checkSumRequest = new CheckSumRequest();
    checkSumRequest.setConf(getConf());
    // Skipped when --tmp is absent or empty, leaving the request with whatever work directory it
    // starts with.
    if (!StringUtils.isEmpty(workTempDir)) {
      checkSumRequest.setWorkTempDir(workTempDir);
    }
    checkSumRequest.setSrcDir(srcDir);
    checkSumRequest.setDestDir(destDir);
    checkSumRequest.setBlockSize(blockSize);
    checkSumRequest.setCalculate(recalculate);
    checkSumRequest.setHadoopConf(hadoopConfMap);
    request = checkSumRequest;
  }

  @Override
  public void processOptions() {
    CommandFormat cf = new CommandFormat(0, Integer.MAX_VALUE,
        "-" + OPTION_RECALCULATE);
    cf.addOptionWithValue("-" + OPTION_SRC_PATH);
    cf.addOptionWithValue("-" + OPTION_DEST_PATH);
    cf.addOptionWithValue("-" + OPTION_BLOCK_SIZE);
    cf.addOptionWithValue("-" + OPTION_TEMP_DIR);
    cf.addOptionWithValue("-" + OPTION_HADOOP_CONF_DIR);
    // parse removes the recognised options from the list and throws on an option it does not know.
    cf.parse(options);
    workTempDir = cf.getOptValue("-" + OPTION_TEMP_DIR);
    srcDir = cf.getOptValue("-" + OPTION_SRC_PATH);
    destDir = cf.getOptValue("-" + OPTION_DEST_PATH);
    String blockSizeString = cf.getOptValue("-" + OPTION_BLOCK_SIZE);
    // An absent value leaves blockSize at 0, while a non-numeric one such as "4k" turns into an
    // IllegalArgumentException.
    if (!StringUtils.isEmpty(blockSizeString)) {
      try {
        blockSize = Long.parseLong(blockSizeString);
      } catch (NumberFormatException n) {
        throw new IllegalArgumentException("illegal blockSize parameter");
      }
    }
    recalculate = cf.getOpt("-" + OPTION_RECALCULATE);
    // Runs before --hadoopConf is read, so a bad source or destination is reported before any JSON
    // is parsed; a missing --src or --dest also fails here when the Path is built.
    checkSrcAndDestDir();
    String hadoopConf = cf.getOptValue("-" + OPTION_HADOOP_CONF_DIR);
    if (!StringUtils.isEmpty(hadoopConf)) {
      setHadoopConf(hadoopConf);
    }
  }

  /**
   * Both paths must be absolute and different. A dest that lies under the src directory is rejected,
   * e.g. src /data with dest /data/out.
   */
  public void checkSrcAndDestDir() {
    Path srcPath = new Path(srcDir);
    Path destPath = new Path(destDir);
    if (!srcPath.isAbsolute()) {
      throw new IllegalArgumentException("Source path must be absolute");
    }
    if (!destPath.isAbsolute()) {
      throw new IllegalArgumentException("Destination path must be absolute");
    }
    // Compares the string forms, so only paths that print identically count as the same.
    if (srcPath.toString().equals(destPath.toString())) {
      throw new IllegalArgumentException(
          "the srcPath is same as destPath and don't need to do distcp work");
    }
    if (isUnder(destPath, srcPath)) {
      throw new IllegalArgumentException(
          "can't delete the src files because the dest is under src");
    }
  }

  public void setHadoopConf(String hadoopConf) {
    Gson gson = new Gson();
    if (!StringUtils.isEmpty(hadoopConf)) {
      // Expects a JSON array of strings, e.g. ["a=1","b=x=y","c","k="]: only "a=1" splits into
      // exactly two parts and is stored as a -> 1, while "b=x=y" (three parts), "c" and "k=" (one
      // part each, since split drops the trailing empty piece) are dropped without error.
      LinkedList<String> hadoopConfs =
          gson.fromJson(hadoopConf, new TypeToken<LinkedList<String>>() {
          }.getType());
      if (hadoopConfs.size() > 0) {
        for (int i = 0; i < hadoopConfs.size(); i++) {
          String confVal = hadoopConfs.get(i);
          String[] kvPair = confVal.split("=");
          if (kvPair.length == 2) {
            // A key given twice keeps the later value.
            hadoopConfMap.put(kvPair[0], kvPair[1]);
          }
        }
      }
    }
  }

  @Override
  public int execute() throws IOException {
    CheckSumService service = new CheckSumService();
    // Jobs are built once and then run one after another in the order getAllJobs returns them; an
    // IOException from any job ends the loop and the rest never run.
    service.buildAllJobs(request);
    for (JindoDistJob job : service.getAllJobs()) {
      service.runJob(job);
    }
    // Reached, and 0 returned, only when every job ran without throwing.
    return 0;
  }
}
