/*
 * Static helpers for Hive table tools. They list partition names, optionally narrowed by a filter
 * string that is parsed into an ExpressionTree and applied by FilterTool. They also fetch
 * Partition objects by name with retries, check table and partition creation times against a
 * cutoff in epoch seconds, and send log4j output to a rolling file. makeUnixTimestampFromNow
 * produces the cutoff that the two date checks take.
 */
package com.aliyun.jindodata.table.tools.hive.utils;

import com.google.common.base.Preconditions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import org.apache.hadoop.hive.metastore.PartFilterExprUtil;
import org.apache.hadoop.hive.metastore.api.MetaException;
import org.apache.hadoop.hive.metastore.parser.ExpressionTree;
import org.apache.hadoop.hive.ql.metadata.Hive;
import org.apache.hadoop.hive.ql.metadata.HiveException;
import org.apache.hadoop.hive.ql.metadata.Partition;
import org.apache.hadoop.hive.ql.metadata.Table;
import org.apache.log4j.AsyncAppender;
import org.apache.log4j.Level;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.RollingFileAppender;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TableOperationUtils {
    private static final int RETRY_LIMIT = 5;
    private static final Logger LOG = LoggerFactory.getLogger(TableOperationUtils.class);

    /**
     * A null condition skips parsing and returns every partition name unfiltered. A parse failure
     * becomes an IllegalArgumentException carrying the parser's message.
     */
    public static List<String> getFilteredPartitionNames(Hive db, Table table, String condition) throws HiveException {
        Preconditions.checkNotNull(db);
        Preconditions.checkNotNull(table);
        if (!table.isPartitioned()) {
            throw new IllegalArgumentException("Cannot get partition names for an un-partitioned table.");
        }
        ExpressionTree tree = null;
        if (condition != null) {
            try {
                tree = PartFilterExprUtil.getFilterParser(condition).tree;
            } catch (MetaException e) {
                throw new IllegalArgumentException("Failed parsing condition. The reason: " + e.getMessage());
            }
        }
        // The -1 limit asks the metastore for all names.
        List<String> partNames = db.getPartitionNames(table.getDbName(), table.getTableName(), (short) -1);
        if (tree != null) {
            partNames = FilterTool.filterByExpression(partNames, table.getPartitionKeys(), tree);
        }
        return partNames;
    }

    /**
     * Only HiveException is retried, immediately and with no delay. The counter allows the first
     * attempt plus five retries, six calls in all, before the last exception is logged and
     * rethrown. A null or empty result comes back as a new empty list.
     */
    public static List<Partition> getPartitionsByNames(Hive db, Table table, List<String> names) throws HiveException {
        Preconditions.checkNotNull(db);
        Preconditions.checkNotNull(table);
        int retryGetPartition = 0;
        while (true) {
            try {
                List<Partition> fetched = db.getPartitionsByNames(table, names);
                if (fetched != null && !fetched.isEmpty()) {
                    return fetched;
                } else {
                    return new ArrayList<>();
                }
            } catch (HiveException e) {
                if (retryGetPartition == RETRY_LIMIT) {
                    LOG.error("Failed requesting partitions from metastore. The reason: " + e.getMessage());
                    throw e;
                } else {
                    LOG.warn("Failed requesting partitions from metastore. Will retry. The reason: " + e.getMessage());
                    retryGetPartition++;
                }
            }
        }
    }

    /**
     * True when path lies below dir: the text of dir followed by a '/', so "/ab" is not under "/a".
     * Only a root path ends with '/' already.
     */
    public static boolean isUnder(String path, String dir) {
        // A path equal to dir is not under it, since "/a" does not start with "/a/". Every
        // absolute path is under "/".
        return path.startsWith(dir.endsWith("/") ? dir : dir + "/");
    }

    public static boolean verifyDateForTable(Table table, int beforeTimestamp) {
        Preconditions.checkNotNull(table);
        // Metastore create times are seconds since the epoch. The check is strict, so a table
        // created exactly at the cutoff fails.
        return table.getTTable().getCreateTime() < beforeTimestamp;
    }

    public static Set<Partition> verifyDateForPartitions(List<Partition> parts, int beforeTimestamp) {
        Set<Partition> verified = new HashSet<>();
        for (Partition part : parts) {
            // Null entries are skipped. The result is a HashSet, so list order is lost.
            if (part == null) {
                continue;
            }
            if (part.getTPartition().getCreateTime() < beforeTimestamp) {
                verified.add(part);
            }
        }
        return verified;
    }

    /**
     * A value of -1 means no cutoff and yields Integer.MAX_VALUE, so any earlier create time
     * passes. Otherwise it subtracts that many calendar days from now in local time and converts
     * milliseconds to seconds; for example, 7 gives the moment one week ago.
     */
    public static int makeUnixTimestampFromNow(int beforeDateNum) {
        if (beforeDateNum != -1) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, -beforeDateNum);
            return (int) (calendar.getTimeInMillis() / 1000);
        } else {
            return Integer.MAX_VALUE;
        }
    }

    public static void configureLogging(String logDirPath, @Nullable Class<?> clazz) {
        org.apache.log4j.Logger rootLogger = org.apache.log4j.Logger.getRootLogger();
        // Without a directory, logging is only quieted: root goes to WARN, MapReduce to ERROR, and
        // existing appenders are kept.
        if (logDirPath == null) {
            rootLogger.setLevel(Level.WARN);
            org.apache.log4j.Logger.getLogger("org.apache.hadoop.mapreduce").setLevel(Level.ERROR);
            return;
        }
        try {
            PatternLayout layout = new PatternLayout("%d{ISO8601} %p %c: %m%n");
            File logDir = new File(logDirPath);
            File LogFile = new File(logDir, "jindotable.log");
            if (!logDir.exists()) {
                if (!logDir.mkdirs()) {
                    throw new IOException("Cannot make log directory.");
                }
            }

            RollingFileAppender fileAppender = new RollingFileAppender(layout, LogFile.getAbsolutePath());
            // The file rolls at 32MB and keeps 15 backups, so at most 16 files of about that size
            // exist.
            fileAppender.setMaxFileSize("32MB");
            fileAppender.setMaxBackupIndex(15);

            AsyncAppender asyncAppender = new AsyncAppender();
            asyncAppender.addAppender(fileAppender);
            asyncAppender.setBufferSize(1280);
            // Non-blocking: when the 1280-event buffer is full, log4j discards events rather than
            // stall the callers.
            asyncAppender.setBlocking(false);

            rootLogger.setLevel(Level.INFO);
            // Existing root appenders are removed, so output goes only to the file.
            rootLogger.removeAllAppenders();
            rootLogger.addAppender(asyncAppender);

        } catch (Throwable e) {
            // Failures, including a directory that cannot be created, are not rethrown. They are
            // logged as a warning under the given class, or under this class when none is given.
            if (clazz == null) {
                clazz = TableOperationUtils.class;
            }
            LoggerFactory.getLogger(clazz).warn("Cannot redirect logs to {} by: {}", logDirPath, e.getMessage());
        }
    }
}
