package com.aliyun.jindodata.distjob.tool;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.util.ToolRunner;

/*
 * CLI Main of DistCp, with the same configuration loading as DistJobToolMain.
 */
public class DistCpToolMain {
  private static final Log log = LogFactory.getLog(DistCpToolMain.class);

  public static void main(String[] args) throws Exception {
    log.info("Running with args: " + String.join(" ", args));
    System.exit(ToolRunner.run(DistJobToolMain.loadConfiguration(), new JindoDistCpToolMain(), args));
  }
}
