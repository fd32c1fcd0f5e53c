/*
 * Command-line entry point that loads audit-agent.xml and log4j.properties from a config
 * directory, checks the OSS and audit-log settings, and then does one of three things: wipes this
 * host's OSS directory, runs one trial collection over the last 30 minutes, or runs continuously.
 * In continuous mode a reporter heartbeats to the migrate service until collection is switched on,
 * and only then does the uploader start its periodic change-log jobs. main sets the static format
 * and dryRun flags before the agent is built, because run() reads them to choose the mode.
 */
package com.aliyun.jindodata.distapp.hdfschangelog;

import com.aliyun.jindodata.oss.impl.OssAuthUtils;
import org.apache.hadoop.net.NetUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URI;
import java.util.Date;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.log4j.PropertyConfigurator;

public class HdfsChangeLogAgent {
    private static final Log LOG = LogFactory.getLog(HdfsChangeLogAgent.class);
    private Configuration conf;
    private String ossPath;
    private String auditLogPath;
    private String auditLogName;
    private Path ossBasePath;
    private FileSystem fs;
    private HdfsChangeLogReporter reporter;
    private HdfsChangeLogUploader uploader;
    // format deletes everything under the oss base path
    static boolean format = false;
    /**
     * Set by main from -dryrun; when true, run() does a single collection and returns without
     * starting the reporter.
     */
    static boolean dryRun = false;

    public HdfsChangeLogAgent(Configuration conf) throws Exception {
        this.conf = conf;
        ossPath = conf.get(HdfsChangeLogConfigKey.OSS_PATH_KEY);
        auditLogPath = conf.get(HdfsChangeLogConfigKey.AUDIT_PATH_KEY);
        auditLogName = conf.get(HdfsChangeLogConfigKey.AUDIT_NAME_KEY);

        if (StringUtils.isEmpty(ossPath) || StringUtils.isEmpty(auditLogPath) || StringUtils.isEmpty(auditLogName)) {
            throw new IOException("Missing necessary config");
        }
        URI uri = new URI(ossPath);
        String endpoint = OssAuthUtils.getEndpoint(conf, uri);
        if (StringUtils.isEmpty(endpoint) || endpoint.contains("oss-dls")) {
            throw new IOException("Must use a normal OSS endpoint, not OSS-HDFS");
        }

        String host = NetUtils.getLocalHostname();
        ossBasePath = new Path(ossPath, host);
        fs = ossBasePath.getFileSystem(conf);
    }

    public void run() throws Exception {
        try {
            // Creating the base directory also serves as the first reachability check of the
            // bucket, before any mode runs.
            fs.mkdirs(ossBasePath);
        } catch (IOException e) {
            throw new IOException("Failed to access the oss bucket", e);
        }
        if (format) {
            formatOssDir();
            return;
        }
        if (dryRun) {
            dryRun();
            return;
        }

        reporter = new HdfsChangeLogReporter(conf);
        uploader = new HdfsChangeLogUploader(conf);

        reporter.start();
        // waitForCollectionStart returns false only when its thread is interrupted, so this loop
        // just calls it again; the agent cannot get past this point until collection has started.
        while(true) {
            if (!reporter.waitForCollectionStart()) {
                // keep waiting until collection starts
            } else {
                break;
            }
        }
        // The uploader thread is not a daemon and loops forever, so waitFinish keeps the agent
        // alive for as long as that thread runs.
        uploader.start();
        uploader.waitFinish();
    }

    public void formatOssDir() throws Exception {
        // Building the uploader still requires matching audit logs and recreates the local scratch
        // directory, even though format only deletes the OSS directory.
        uploader = new HdfsChangeLogUploader(conf);
        uploader.format();
    }

    public void dryRun() throws Exception {
        uploader = new HdfsChangeLogUploader(conf);
        // 30*60*1000 = 1,800,000 ms, so the window starts half an hour ago. doJob may write
        // .lastBatchTime, and the reporter treats that file's presence as collection already
        // started, which is why the message says to format before a real run.
        long lastBatchTime = new Date().getTime() - 30*60*1000;
        uploader.execute(lastBatchTime);
        System.out.println("=====Finished dry run to collect audit log in last 30min, need to format before running=====");
    }

    public HdfsChangeLogReporter getReporter() {
        return reporter;
    }

    public HdfsChangeLogUploader getUploader() {
        return uploader;
    }

    /**
     * Accepts either three arguments, "-format" or "-dryrun" (case-insensitive) then "-confDir"
     * (exact) then a directory, or two arguments, "-confDir" then a directory. Any other form
     * prints the usage text and exits with -1.
     */
    public static void main(String[] args) throws Exception {
        System.out.println("Run with argument: ");
        for (String arg : args) {
            System.out.println(arg);
        }
        String confDir = null;
        if (args.length == 3) {
            if (args[0].equalsIgnoreCase("-format")) {
                format = true;
            } else if (args[0].equalsIgnoreCase("-dryrun")) {
                dryRun = true;
            } else {
                System.out.println("Should run with parameter -format -confDir /dir/to/conf or -dryrun -confDir " +
                        "/dir/to/conf");
                System.exit(-1);
            }
            if (!args[1].equals("-confDir")) {
                System.out.println("Should run with parameter -format -confDir /dir/to/conf or -dryrun -confDir " +
                        "/dir/to/conf");
                System.exit(-1);
            }
            confDir = args[2];
        } else if (args.length == 2) {
            if (!args[0].equals("-confDir")) {
                System.out.println("Should run with parameter -confDir /dir/to/conf");
                System.exit(-1);
            }
            confDir = args[1];
        } else {
            System.out.println("Should run with parameter -confDir /dir/to/conf");
            System.exit(-1);
        }
        Configuration conf = loadConfiguration(confDir);
        HdfsChangeLogAgent agent = new HdfsChangeLogAgent(conf);
        agent.run();
    }

    /**
     * A missing directory or a missing audit-agent.xml throws. A missing or unreadable
     * log4j.properties only prints a stack trace, and the configuration is still returned.
     */
    private static Configuration loadConfiguration(String confDir) throws Exception{
        Configuration conf = new Configuration();
        File dir = new File(confDir).getAbsoluteFile();
        if (!dir.exists()) {
            throw new IOException("Config dir " + dir.getAbsolutePath() + " does not exist");
        }
        File confFile = new File(dir, "audit-agent.xml");
        if (!confFile.exists()) {
            throw new IOException("Config file " + confFile.getAbsolutePath() + " does not exist");
        }
        conf.addResource(new Path(confFile.getAbsolutePath()));
        Properties props = new Properties();
        try (FileInputStream in = new FileInputStream(new File(dir, "log4j.properties"))) {
            props.load(in);
            PropertyConfigurator.configure(props);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return conf;
    }
}
