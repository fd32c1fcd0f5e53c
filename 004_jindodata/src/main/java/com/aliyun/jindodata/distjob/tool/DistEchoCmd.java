/*
 * Builds an echo request from the echo command line and runs every job the echo service produces
 * for it. processOptions reads the echo directory, temp directory and request-file options and
 * demands at least one of the two sources. formatDistJobRequest copies them and the configuration
 * into the inherited request, and execute then builds and runs the jobs one after another.
 */
package com.aliyun.jindodata.distjob.tool;

import com.aliyun.jindodata.distapp.echo.DistEchoRequest;
import com.aliyun.jindodata.distapp.echo.JindoDistEchoService;
import com.aliyun.jindodata.distjob.job.JindoDistJob;
import org.apache.hadoop.fs.shell.CommandFormat;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;

/**
 * echo command.
 */
public class DistEchoCmd extends DistJobCmd {
  public static final String NAME = "-echo";
  public static final String USAGE = "--echoDir <echoDir> --temp <temp> --distEchoRequestFile <distEchoRequestFile>";
  public static final String DESCRIPTION = "distjob echo command.";

  public static void registerCommands(DistJobCmdFactory factory) {
    factory.addClass(DistEchoCmd.class, "-" + NAME);
  }

  /**
   * Registered with an extra dash, so the command line takes "--echoDir", "--temp" and
   * "--distEchoRequestFile".
   */
  private final String OPTION_ECHO_DIR = "echoDir";
  private final String OPTION_WORK_TEMP_DIR = "temp";
  private final String OPTION_DIST_ECHO_REQUEST_FILE = "distEchoRequestFile";


  private String echoDir = null;
  private String distEchoRequestFile = null;


  @Override
  public void formatDistJobRequest() {
    DistEchoRequest echoRequest = new DistEchoRequest();
    // Set even when null, since processOptions only ensures that the echo directory or the request
    // file is present.
    echoRequest.setEchoDir(echoDir);
    if (!StringUtils.isEmpty(distEchoRequestFile)) {
      echoRequest.setDistEchoRequestFile(distEchoRequestFile);
    }
    echoRequest.setConf(getConf());
    // A missing or empty --temp leaves the request's work directory as it was created.
    if (!StringUtils.isEmpty(workTempDir)) {
      echoRequest.setWorkTempDir(workTempDir);
    }
    request = echoRequest;
  }

  @Override
  public void processOptions() {
    CommandFormat cf = new CommandFormat(0, Integer.MAX_VALUE);
    cf.addOptionWithValue("-" + OPTION_ECHO_DIR);
    cf.addOptionWithValue("-" + OPTION_WORK_TEMP_DIR);
    cf.addOptionWithValue("-" + OPTION_DIST_ECHO_REQUEST_FILE);
    cf.parse(options);
    echoDir = cf.getOptValue("-" + OPTION_ECHO_DIR);
    workTempDir = cf.getOptValue("-" + OPTION_WORK_TEMP_DIR);
    distEchoRequestFile = cf.getOptValue("-" + OPTION_DIST_ECHO_REQUEST_FILE);

    // Either source on its own is enough; only when both are missing or empty is the command
    // rejected.
    if (StringUtils.isEmpty(echoDir)
        && StringUtils.isEmpty(distEchoRequestFile)) {
      throw new IllegalArgumentException("echoDir, distEchoRequestFile are null");
    }
  }

  @Override
  public int execute() throws IOException {
    JindoDistEchoService service = new JindoDistEchoService();
    service.buildAllJobs(request);
    for (JindoDistJob job : service.getAllJobs()) {
      // Jobs run in order; an IOException from one stops the rest and skips the 0 return.
      service.runJob(job);
    }
    return 0;
  }
}
