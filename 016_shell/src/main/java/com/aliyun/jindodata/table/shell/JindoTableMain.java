/*
 * Starts the table shell: it finds the Hadoop and Hive configuration folders, builds one
 * Configuration from whichever site files exist there, sets up log4j, then hands the arguments to
 * run. run registers the listed command classes with a JindoTableCommandFactory, picks the command
 * named by the first argument and runs it on the rest, turning usage mistakes into a -1 result.
 */
package com.aliyun.jindodata.table.shell;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Properties;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.apache.log4j.PropertyConfigurator;

/**
 * Entry point "jindotable": {@code JindoTableMain -<command> [options]}. The site files of
 * HADOOP_CONF_DIR (default /etc/hadoop/conf) and HIVE_CONF_DIR (default /etc/hive/conf) are loaded
 * into the command's configuration, and both folders are put on the context class path so that the
 * Configuration and HiveConf objects the table tools make themselves see the same settings.
 */
public class JindoTableMain {
  /**
   * Each class must have a public static registerCommands(JindoTableCommandFactory), or the
   * factory throws a RuntimeException at startup.
   */
  private static final Class<?>[] COMMANDS = {
    ListTables.class, ShowTable.class, ShowPartition.class, ArchiveTable.class,
    UnarchiveTable.class, SetStorageClass.class, SetStoragePolicy.class, MoveTo.class,
    CacheTable.class, UncacheTable.class, Dump.class
  };
  private static final String[] SITE_FILES = {
    "core-site.xml", "hdfs-site.xml", "yarn-site.xml", "mapred-site.xml", "hive-site.xml"
  };

  public static void main(String[] argv) throws Exception {
    File hadoopDir = confDir("HADOOP_CONF_DIR", "/etc/hadoop/conf");
    File hiveDir = confDir("HIVE_CONF_DIR", "/etc/hive/conf");
    // Set before any Configuration is built, so objects made afterwards can find files in these
    // folders as class-path resources.
    Thread.currentThread().setContextClassLoader(new URLClassLoader(
        new URL[] {hadoopDir.toURI().toURL(), hiveDir.toURI().toURL()},
        JindoTableMain.class.getClassLoader()));
    Configuration conf = new Configuration();
    // Hive files are added after Hadoop ones, and a later Configuration resource overrides an
    // earlier one for the same non-final key; missing files are skipped.
    for (File dir : new File[] {hadoopDir, hiveDir}) {
      for (String file : SITE_FILES) {
        File f = new File(dir, file);
        if (f.exists()) {
          conf.addResource(new Path(f.getAbsolutePath()));
        }
      }
    }
    File log4j = new File(hadoopDir, "log4j.properties");
    if (log4j.exists()) {
      Properties props = new Properties();
      try (FileInputStream in = new FileInputStream(log4j)) {
        props.load(in);
        PropertyConfigurator.configure(props);
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    System.exit(run(conf, argv));
  }

  static int run(Configuration conf, String[] argv) {
    JindoTableCommandFactory factory = new JindoTableCommandFactory(conf);
    for (Class<?> cls : COMMANDS) {
      factory.registerCommands(cls);
    }
    // With no arguments, or a name no command registered, the usage list below is printed and -1
    // returned; "jindotable -foo" prints "-foo: Unknown command" first.
    JindoTableCommand cmd = argv.length > 0 ? factory.getInstance(argv[0]) : null;
    if (cmd == null) {
      if (argv.length > 0) {
        System.err.println(argv[0] + ": Unknown command");
      }
      System.err.println("Usage: jindotable <command> [options]");
      for (String name : factory.getNames()) {
        JindoTableCommand c = factory.getInstance(name);
        System.err.println("  " + c.getUsage());
        System.err.println("      " + c.getDescription());
      }
      return -1;
    }
    try {
      // The command name is dropped, so for "-listTables x" the command sees only ["x"].
      return cmd.run(Arrays.copyOfRange(argv, 1, argv.length));
    } catch (IllegalArgumentException e) {
      // Bad options (CommandFormat, number parsing) print the command's own usage.
      System.err.println(cmd.getName() + ": " + e.getLocalizedMessage());
      System.err.println("Usage: jindotable " + cmd.getUsage());
      return -1;
    }
  }

  private static File confDir(String env, String dflt) {
    // The environment variable wins over the default; the path is made absolute so its file URL is
    // absolute.
    String dir = System.getenv(env);
    return new File(dir == null ? dflt : dir).getAbsoluteFile();
  }
}
