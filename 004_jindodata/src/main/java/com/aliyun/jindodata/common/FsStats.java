/*
 * Writes one-line INFO records of file system operations: command, source and destination, size,
 * parameter, elapsed time, version and trace id. Overloads without a trace id delegate with null,
 * one set logs to a caller's Logger instead of the class logger, and the String-path set logs
 * paths as given. Path arguments pass through printOssPath. For schemes other than jindo and hdfs,
 * printOssPath rebuilds the URI from scheme, host or stripped authority, and path before logging.
 */
package com.aliyun.jindodata.common;

import java.net.URI;

import org.apache.hadoop.fs.Path;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FsStats {
    private static final Logger LOG = LoggerFactory.getLogger(FsStats.class);

    public static void logStats(String cmd, Path path, String parameter) {
        LOG.info("cmd={}, path={}, parameter={}", cmd, printOssPath(path), parameter);
    }

    public static void logStats(String cmd, Path src, Path dst, long size, String parameter, long timeInNs, String version) {
        logStats(cmd, src, dst, size, parameter, timeInNs, version, null);
    }

    public static void logStats(String cmd, Path src, Path dst, long size, String parameter, long timeInNs
            , String version, String traceID) {
        // timeInNs is reduced with integer division by 1,000,000, so 2,500,000 ns logs as
        // time-in-ms=2.
        LOG.info("cmd={}, src={}, dst={}, size={}, parameter={}, time-in-ms={}, version={}, traceID={}"
                , cmd, printOssPath(src), printOssPath(dst), size, parameter, timeInNs / 1000000L, version, traceID);
    }

    public static void logStats(Logger externalLog, String cmd, Path src, Path dst, long size, String parameter,
                                long timeInNs, String version) {
        logStats(externalLog, cmd, src, dst, size, parameter, timeInNs, version, null);
    }

    public static void logStats(Logger externalLog, String cmd, Path src, Path dst, long size, String parameter
            , long timeInNs, String version, String traceID) {
        externalLog.info("cmd={}, src={}, dst={}, size={}, parameter={}, time-in-ms={}, version={}, traceID={}"
                , cmd, printOssPath(src), printOssPath(dst), size, parameter, timeInNs / 1000000L, version, traceID);
    }


    public static void logStats(String cmd, String src, String dst, long size, String parameter, long timeInNs
            , String version) {
        logStats(cmd, src, dst, size, parameter, timeInNs, version, null);
    }

    public static void logStats(String cmd, String src, String dst, long size, String parameter, long timeInNs
            , String version, String traceID) {
        LOG.info("cmd={}, src={}, dst={}, size={}, parameter={}, time-in-ms={}, version={}, traceID={}"
                , cmd, src, dst, size, parameter, timeInNs / 1000000L, version, traceID);
    }

    public static String printOssPath(Path path) {
        if (path == null) {
            return null;
        }

        URI uri = path.toUri();
        // The authority may carry credentials, so only scheme and host are logged
        LOG.debug("schema :" + uri.getScheme() + ", host: " + uri.getHost());
        // jindo and hdfs URIs are logged whole, authority included.
        if ("jindo".equals(uri.getScheme()) || "hdfs".equals(uri.getScheme())) {
            return uri.toString();
        }
        if (uri.getScheme() != null) {
            if (uri.getHost() != null) {
                return uri.getScheme() + "://" + uri.getHost() + uri.getPath();
            }

            String host = uri.getAuthority();
            // No authority at all (e.g. a local file path): scheme and path only.
            if (host == null) {
                return uri.getScheme() + ":" + uri.getPath();
            }
            try {
                // For an authority that does not parse as a server (null host), everything up to
                // the first '@' is cut; an '@' at index 0 leaves it unchanged, and if anything
                // throws, host keeps the full authority.
                int offset = uri.getAuthority().indexOf("@");
                host = offset > 0 ? uri.getAuthority().substring(offset + 1) : uri.getAuthority();
            } catch (Throwable ignore) {
            }
            return uri.getScheme() + "://" + host + uri.getPath();
        }
        // With no scheme only the path is logged, so a relative path a/b prints as a/b.
        return uri.getPath();
    }
}
