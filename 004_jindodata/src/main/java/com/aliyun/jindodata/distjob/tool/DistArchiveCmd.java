/*
 * Turns the archive command line into an archive request naming a path and a storage class, then
 * runs each job the archive service builds for it. processOptions picks the path, the temp
 * directory and one of three storage classes from the flags. formatDistJobRequest packs them with
 * the configuration into the inherited request, and execute runs the jobs in sequence.
 */
package com.aliyun.jindodata.distjob.tool;

import com.aliyun.jindodata.distapp.archive.DistArchiveRequest;
import com.aliyun.jindodata.distapp.archive.DistArchiveService;
import com.aliyun.jindodata.distjob.job.JindoDistJob;
import org.apache.hadoop.fs.shell.CommandFormat;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;

/**
 * archive command.
 */
public class DistArchiveCmd extends DistJobCmd {
  public static final String NAME = "archive";
  public static final String USAGE = "-workDir <workDir> [-i|c] <path> ...";
  public static final String DESCRIPTION = "Archive commands. " +
          "Store the objects under dir to Archive, IA(Infrequent Access) " +
          "or Cold Archive storage class.\n" +
          "[-i] store the file or directory to IA(Infrequent Access) storage class.\n" +
          "[-c] store the file or directory to Cold Archive storage class.\n" +
          "Default store objects under dir to Archive storage class.\n";

  public static void registerCommands(DistJobCmdFactory factory) {
    factory.addClass(DistArchiveCmd.class, "-" + NAME);
  }

  /**
   * These names carry no dash, so after CommandFormat strips the single leading dash the command
   * line takes "-path", "-tmp", "-i" and "-c".
   */
  private final String OPTION_PATH = "path";
  private final String OPTION_INFREQUENT = "i";
  private final String OPTION_COLD_ARCHIVE = "c";
  private final String OPTION_TEMP_DIR = "tmp";

  private boolean infre = false;
  private boolean cold = false;
  /**
   * Replaced in processOptions by Archive, IA or ColdArchive, whichever the flags select.
   */
  private String storageClass = "Standard";
  private String path;

  @Override
  public void formatDistJobRequest() {
    DistArchiveRequest archiveRequest = new DistArchiveRequest();
    archiveRequest.setPath(path);
    if (!StringUtils.isEmpty(workTempDir)) {
      archiveRequest.setWorkTempDir(workTempDir);
    }
    archiveRequest.setStorageClass(storageClass);
    archiveRequest.setConf(getConf());
    request = archiveRequest;
  }

  @Override
  public void processOptions() {
    CommandFormat cf = new CommandFormat(0, Integer.MAX_VALUE,
            OPTION_INFREQUENT, OPTION_COLD_ARCHIVE);
    cf.addOptionWithValue(OPTION_PATH);
    cf.addOptionWithValue(OPTION_TEMP_DIR);

    cf.parse(options);
    path = cf.getOptValue(OPTION_PATH);
    // Without -path, the first argument left in options after parse is taken, e.g. "-i
    // /bucket/dir" yields path /bucket/dir with the IA class.
    if (path == null && !options.isEmpty()) {
      path = options.get(0);
    }
    infre = cf.getOpt(OPTION_INFREQUENT);
    cold = cf.getOpt(OPTION_COLD_ARCHIVE);
    if (infre && cold) {
      throw new IllegalArgumentException("Incompatible options: i and c");
    }

    // At most one flag can be set here; with neither, Archive is chosen.
    if (infre) {
      storageClass = "IA";
    } else if (cold) {
      storageClass = "ColdArchive";
    } else {
      storageClass = "Archive";
    }
    workTempDir = cf.getOptValue(OPTION_TEMP_DIR);
  }

  @Override
  public int execute() throws IOException {
    DistArchiveService service = new DistArchiveService();
    service.buildAllJobs(request);
    // Jobs run one at a time; an IOException from any job stops the loop before the remaining
    // jobs.
    for (JindoDistJob job : service.getAllJobs()) {
      service.runJob(job);
    }
    return 0;
  }
}
