/*
 * Entry point. It builds a Hadoop Configuration from the site files in the Hadoop configuration
 * directory and applies that directory's log4j settings. It then hands the arguments to
 * `JindoDistJobToolMain` through `ToolRunner` and exits with its return code.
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

public class DistJobToolMain {
  private static final Log log = LogFactory.getLog(DistJobToolMain.class);

  private static final String[] HADOOP_CONF_FILES = {
    "core-site.xml" ,
    "hdfs-site.xml",
    "yarn-site.xml",
    "mapred-site.xml"
  };

  private static final String HADOOP_CONF_DIR = "HADOOP_CONF_DIR";

  public static void main(String[] args) throws Exception {
    String str = "";
    // Joined only for the log line; each argument is followed by a space, and no arguments log an
    // empty string.
    if (args != null && args.length > 0) {
      StringBuilder sb = new StringBuilder();
      for (String s : args) {
        sb.append(s).append(" ");
      }
      str = sb.toString();
    }
    log.info("Running with args: " + str);
    Configuration conf = loadConfiguration();
    System.exit(ToolRunner.run(conf, new JindoDistJobToolMain(), args));
  }

  static Configuration loadConfiguration() {
    Configuration conf = new Configuration();
    String hadoopConfDir = System.getenv(HADOOP_CONF_DIR);
    // Falls back to /etc/hadoop/conf when HADOOP_CONF_DIR is unset; if that directory is absent,
    // neither site files nor log4j settings are loaded.
    hadoopConfDir = hadoopConfDir == null ? "/etc/hadoop/conf" : hadoopConfDir;
    File dir = new File(hadoopConfDir).getAbsoluteFile();
    if (dir.exists()) {
      for (String file : HADOOP_CONF_FILES) {
        File f = new File(dir, file);
        // Only files that exist are added, in the array's order, so a later file's value for a key
        // overrides an earlier one's.
        if (f.exists()) {
          conf.addResource(new Path(f.getAbsolutePath()));
        }
      }
      Properties props = new Properties();
      // A missing or unreadable log4j.properties only prints a stack trace; loading goes on.
      try (FileInputStream in = new FileInputStream(new File(dir, "log4j.properties"))) {
        props.load(in);
        PropertyConfigurator.configure(props);
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    // Set after the resources are added, so it replaces any value the site files give for this
    // key.
    conf.set("fs.oss.user.agent", "JindoDistCP 6.10.9-nextarch");
    return conf;
  }
}
