/*
 * Command-line entry point for the echo tool. It logs the arguments, builds a Hadoop Configuration
 * from the local configuration directory and hands both to ToolRunner with a JindoDistEchoMain
 * tool; the tool's return code becomes the process exit status.
 */
package com.aliyun.jindodata.distjob.tool;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.util.ToolRunner;
import org.apache.log4j.PropertyConfigurator;

/*
 * CLI Main of DistEcho.
 */

public class DistEchoMain {
  private static final Log log = LogFactory.getLog(DistEchoMain.class);
  /**
   * Each file is added only if it exists in the configuration directory; missing ones are skipped
   * without error.
   */
  private static final String[] HADOOP_CONF_FILES = new String[] {
      "core-site.xml",
      "hdfs-site.xml",
      "yarn-site.xml",
      "mapred-site.xml"};
  private static final String HADOOP_CONF_DIR = "HADOOP_CONF_DIR";


  public static void main(String[] args) throws Exception {
    String str = "";
    if (args != null && args.length > 0) {
      StringBuilder sb = new StringBuilder();
      for (String s : args) {
        sb.append(s).append(" ");
      }
      str = sb.toString();
    }
    log.info("Running with args: " + str);
    Configuration conf = loadConfiguration();
    // ToolRunner first applies generic Hadoop options such as -D to conf, then passes the
    // remaining arguments to the tool.
    System.exit(ToolRunner.run(conf, new JindoDistEchoMain(), args));
  }

  private static Configuration loadConfiguration() {
    Configuration conf = new Configuration();

    String hadoopConfDir = System.getenv(HADOOP_CONF_DIR);
    // Falls back to /etc/hadoop/conf when HADOOP_CONF_DIR is unset; if that directory does not
    // exist, neither site files nor log4j settings are loaded.
    hadoopConfDir = hadoopConfDir == null ? "/etc/hadoop/conf" : hadoopConfDir;
    File dir = new File(hadoopConfDir).getAbsoluteFile();
    if (dir.exists()) {
      for (String file : HADOOP_CONF_FILES) {
        File f = new File(dir, file);
        if (f.exists()) {
          conf.addResource(new Path(f.getAbsolutePath()));
        }
      }

      Properties props = new Properties();
      try (FileInputStream in = new FileInputStream(new File(dir, "log4j.properties"))) {
        props.load(in);
        PropertyConfigurator.configure(props);
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    // add `user-agent` to oss connection
    conf.set("fs.oss.user.agent", "JindoDist 6.10.9-nextarch");

    return conf;
  }
}
