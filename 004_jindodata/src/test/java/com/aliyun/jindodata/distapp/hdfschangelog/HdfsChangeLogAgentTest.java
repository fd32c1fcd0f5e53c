package com.aliyun.jindodata.distapp.hdfschangelog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataInputStream;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.net.NetUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubs.migrate.MigrateServiceStandIn;

/**
 * The change-log agent with the shipped sample settings (conf/changelog-agent), the migrate service
 * stand-in and oss:// on the native stand-in, over a small audit log written here.
 */
class HdfsChangeLogAgentTest {

    @TempDir java.nio.file.Path dir;

    /**
     * The agent's folder for this host. The first heartbeat is checked to carry the same host
     * name, and .lastBatchTime and the changelog batches sit under this folder.
     */
    private final Path base = new Path("oss://changelog/agent", NetUtils.getLocalHostname());

    @Test
    void heartbeatsUntilStartedThenEachCycleTakesOnlyNewAuditFiles() throws Exception {
        MigrateServiceStandIn mns = MigrateServiceStandIn.start(0, false);
        File audit = auditDir();
        // One hour before now, so this rotated file is older than the collection start and is not
        // among the files cycle 1 takes.
        long old = System.currentTimeMillis() - 3600_000;
        write(audit, "hdfs-audit.log.2", old, line(old, "mkdirs", "/old/dir", "null"));
        Configuration conf = conf(audit, mns.address());
        FileSystem fs = base.getFileSystem(conf);
        Path lastBatchTimeFile = new Path(base, HdfsChangeLogConstancts.LAST_BATCH_TIME_FILE);
        HdfsChangeLogReporter reporter = new HdfsChangeLogReporter(conf);
        HdfsChangeLogUploader uploader = new HdfsChangeLogUploader(conf);
        try {
            reporter.start();
            // Waits up to 100 polls of 100 ms, about 10 s, for the first heartbeat; if none comes,
            // get(0) below fails.
            for (int i = 0; i < 100 && mns.calls().isEmpty(); i++) {
                Thread.sleep(100);
            }
            MigrateServiceStandIn.Call first = mns.calls().get(0);
            assertEquals(NetUtils.getLocalHostname(), first.host);
            // Until the service reports started, the heartbeat says not started, the reporter has
            // not begun collecting and no last batch time is written.
            assertFalse(first.started);
            assertFalse(reporter.getCollectionStarted());
            assertFalse(fs.exists(lastBatchTimeFile));

            mns.startMigrate();
            // Once startMigrate switches the service, the reporter's wait returns true, and the
            // start time it records is no earlier than the first heartbeat.
            assertTrue(reporter.waitForCollectionStart());
            AuditTimestampRecorder recorder = new AuditTimestampRecorder(fs, lastBatchTimeFile);
            long start = recorder.getLastBatchTime();
            assertTrue(start >= first.time);

            // Cycle 1: a rotated file and the active one, both changed since the start. A rename is
            // written under both parents: the source's yields its renameDelete line, the destination's
            // its renameAdd line.
            write(audit, "hdfs-audit.log.1", start + 1000, line(start + 1000, "mkdirs", "/data/a/b", "null"));
            write(audit, "hdfs-audit.log", start + 10_000, line(start + 10_000, "rename", "/data/a/x", "/data/c/x"));
            uploader.execute(recorder.getLastBatchTime());
            // Both changed files are copied into the job folder, while hdfs-audit.log.2, an hour
            // old, is not.
            assertEquals(Arrays.asList("hdfs-audit.log", "hdfs-audit.log.1"), taken(audit));
            // Lines are sorted, not in event order. /data/a is touched by both entries but appears
            // once, with the rename's later time, start+10_000.
            assertEquals(Arrays.asList(
                    "dir,/,update," + time(start + 1000),
                    "dir,/data,update," + time(start + 1000),
                    "dir,/data/a,update," + time(start + 10_000),
                    "dir,/data/a/x,renameDelete," + time(start + 10_000),
                    "dir,/data/c,update," + time(start + 10_000),
                    "dir,/data/c/x,renameAdd," + time(start + 10_000)), batch(fs, 1, 0));
            // The last batch time moves to the newest entry taken, start+10_000, and this is the
            // cutoff the next cycle passes to execute.
            assertEquals(start + 10_000, recorder.getLastBatchTime());

            // Cycle 2: only the active file has changed, and only its new entry counts.
            write(audit, "hdfs-audit.log", start + 20_000, line(start + 20_000, "delete", "/data/c/x", "null"));
            uploader.execute(recorder.getLastBatchTime());
            // Only hdfs-audit.log is copied this time, since hdfs-audit.log.1 still carries its
            // start+1000 time, below the cutoff.
            assertEquals(Arrays.asList("hdfs-audit.log"), taken(audit));
            // The delete of /data/c/x yields a single update of its parent, and the mkdirs and
            // rename entries already in hdfs-audit.log are not reported again. Two batches now
            // exist, and after sorting index 1 is this cycle's.
            assertEquals(Arrays.asList("dir,/data/c,update," + time(start + 20_000)), batch(fs, 2, 1));
            assertEquals(start + 20_000, recorder.getLastBatchTime());
            assertFalse(fs.exists(new Path(base, "error")));
        } finally {
            // Stops the heartbeat thread. This runs in finally, so a failed assertion does not
            // leave the thread running against a stopped service.
            reporter.thread.interrupt();
            mns.stop();
        }

        // -format removes this host's folder, .lastBatchTime with it.
        HdfsChangeLogAgent.format = true;
        // format is a static flag, so it is reset in finally to keep it from reaching later tests.
        try {
            new HdfsChangeLogAgent(conf).run();
        } finally {
            HdfsChangeLogAgent.format = false;
        }
        assertFalse(fs.exists(base));
    }

    @Test
    void refusesIncompleteSettings() throws Exception {
        File audit = auditDir();
        // An empty hdfs-audit.log gives the settings an audit log to find, so each case below
        // fails only on the one setting it breaks.
        write(audit, "hdfs-audit.log", System.currentTimeMillis(), "");

        Configuration noMns = conf(audit, "127.0.0.1:1");
        noMns.unset(HdfsChangeLogConfigKey.MIGRATE_SERVICE_ADDRESS);
        assertEquals("Mns address is not configured",
                assertThrows(IOException.class, () -> new HdfsChangeLogReporter(noMns)).getMessage());

        Configuration dls = conf(audit, "127.0.0.1:1");
        // The endpoint set here is refused before anything else, with its own message.
        dls.set("fs.oss.endpoint", "cn-hangzhou.oss-dls.aliyuncs.com");
        assertEquals("Must use a normal OSS endpoint, not OSS-HDFS",
                assertThrows(IOException.class, () -> new HdfsChangeLogAgent(dls)).getMessage());

        Configuration noName = conf(audit, "127.0.0.1:1");
        noName.unset(HdfsChangeLogConfigKey.AUDIT_NAME_KEY);
        assertEquals("Missing necessary config",
                assertThrows(IOException.class, () -> new HdfsChangeLogAgent(noName)).getMessage());

        Configuration noLogs = conf(audit, "127.0.0.1:1");
        // A name that matches no file in the audit folder; only the start of the message is
        // checked.
        noLogs.set(HdfsChangeLogConfigKey.AUDIT_NAME_KEY, "no-such-audit");
        assertTrue(assertThrows(IOException.class, () -> new HdfsChangeLogUploader(noLogs))
                .getMessage().startsWith("Failed to find any audit log"));

        // An empty -confDir makes main fail because audit-agent.xml is missing.
        String emptyConfDir = Files.createDirectories(dir.resolve("conf")).toString();
        assertTrue(assertThrows(IOException.class,
                () -> HdfsChangeLogAgent.main(new String[] {"-confDir", emptyConfDir}))
                .getMessage().endsWith("audit-agent.xml does not exist"));
    }

    /** The shipped sample, with this test's audit folder, store root and migrate service. */
    @Test
    void aServiceThatIsDownIsPassedOver() throws Exception {
        MigrateServiceStandIn mns = MigrateServiceStandIn.start(0, false);
        // nothing listens on port 1, so the first address refuses the connection
        HdfsChangeLogReporter reporter = new HdfsChangeLogReporter(conf(auditDir(), "127.0.0.1:1," + mns.address()));
        try {
            reporter.start();
            for (int i = 0; i < 100 && mns.calls().isEmpty(); i++) {
                Thread.sleep(100);
            }
            assertFalse(mns.calls().isEmpty());
        } finally {
            reporter.thread.interrupt();
            mns.stop();
        }
    }

    private Configuration conf(File audit, String mnsAddress) {
        Configuration conf = new Configuration();
        // Resolved from the basedir system property, or the working folder when it is unset, two
        // levels up to conf/changelog-agent.
        conf.addResource(new Path(new File(System.getProperty("basedir", "."),
                "../../conf/changelog-agent/audit-agent.xml").getAbsolutePath()));
        conf.set(HdfsChangeLogConfigKey.AUDIT_PATH_KEY, audit.getPath());
        conf.set(HdfsChangeLogConfigKey.MIGRATE_SERVICE_ADDRESS, mnsAddress);
        conf.set("fs.jindo.standin.root", dir.resolve("store").toString());
        // Makes each getFileSystem call build a file system from this conf, rather than reusing a
        // cached one made with another test's store root.
        conf.setBoolean("fs.oss.impl.disable.cache", true);
        conf.set("hadoop.tmp.dir", dir.resolve("tmp").toString());
        return conf;
    }

    private File auditDir() throws IOException {
        return Files.createDirectories(dir.resolve("audit")).toFile();
    }

    private static String line(long t, String cmd, String src, String dst) {
        // The audit line layout fed to the uploader: a comma before milliseconds, tab-separated
        // fields, and dst "null" when the command has no destination.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss,SSS").format(new Date(t))
                + " INFO FSNamesystem.audit: allowed=true\tugi=hdfs (auth:SIMPLE)\tip=/127.0.0.1\tcmd=" + cmd
                + "\tsrc=" + src + "\tdst=" + dst + "\tperm=null\tproto=rpc\n";
    }

    private static String time(long t) {
        // Batch lines carry times with a dot before milliseconds, unlike the comma in audit lines;
        // both use the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(t));
    }

    /** Appends the text to the audit file and sets its modification time. */
    private static void write(File audit, String name, long mtime, String text) throws IOException {
        File f = new File(audit, name);
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE,
                StandardOpenOption.APPEND);
        // The test fails here if the chosen modification time cannot be set, since the cycles
        // above depend on these times.
        assertTrue(f.setLastModified(mtime));
    }

    /** The audit files the last cycle copied for its job. */
    private static List<String> taken(File audit) {
        // Hadoop's local file system writes .crc checksum files beside copies; those are left out,
        // and the names are sorted because File.list returns them in no set order.
        String[] names = new File(audit, "jindo-changelog-tmp").list((d, n) -> !n.endsWith(".crc"));
        Arrays.sort(names);
        return Arrays.asList(names);
    }

    /** The sorted lines of batch number index, after checking there are count batches. */
    private List<String> batch(FileSystem fs, int count, int index) throws IOException {
        FileStatus[] batches = fs.listStatus(new Path(base, "changelog"));
        assertEquals(count, batches.length);
        // FileStatus sorts by path, so index follows the batch folder names.
        Arrays.sort(batches);
        List<String> lines = new ArrayList<>();
        try (FSDataInputStream in = fs.open(new Path(batches[index].getPath(), "dir_change-r-00000"))) {
            for (String l : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                lines.add(l.trim());
            }
        }
        // Sorted so the comparison does not depend on the order of lines in the output file.
        lines.sort(null);
        return lines;
    }
}
