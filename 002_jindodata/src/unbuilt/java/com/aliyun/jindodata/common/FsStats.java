/*
 * Writes one INFO line per filesystem command with its paths, size, elapsed time and version, and
 * prints each path through printOssPath. That method normalises the URI by scheme: jindo and hdfs
 * URIs print in full. Other schemed URIs print as scheme, host or user-stripped authority, and
 * path. Unschemed paths print as the bare path.
 */
package com.aliyun.jindodata.common;

import java.net.URI;

import org.apache.hadoop.fs.Path;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FsStats {

    private static final Logger LOG = LoggerFactory.getLogger(FsStats.class);

    public static void logStats(
            String cmd,
            Path path,
            String parameter) {
        // The path is formatted by printOssPath before logging, so a null path prints as null.
        LOG.info("cmd={}, path={}, parameter={}", cmd, printOssPath(path), parameter);
    }

    public static void logStats(
            String cmd,
            Path src, Path dst,
            long size,
            String parameter,
            long timeInNs,
            String version) {
        // Elapsed time is logged in whole milliseconds by integer division: 2,500,000 ns prints as
        // 2, and anything under 1,000,000 ns prints as 0.
        LOG.info("cmd={}, src={}, dst={}, size={}, parameter={}, time-in-ms={}, version={}",
                cmd, printOssPath(src), printOssPath(dst), size, parameter, timeInNs/1000000, version);
    }

    public static void logStats(
            Logger externalLog,
            String cmd,
            Path src, Path dst,
            long size,
            String parameter,
            long timeInNs,
            String version) {
        // Same message and arithmetic as above, but written to the caller's logger instead of this
        // class's.
        externalLog.info("cmd={}, src={}, dst={}, size={}, parameter={}, time-in-ms={}, version={}",
                cmd, printOssPath(src), printOssPath(dst), size, parameter, timeInNs/1000000, version);
    }

    public static void logStats(
            String cmd,
            String src, String dst,
            long size,
            String parameter,
            long timeInNs,
            String version) {
        // String paths are logged exactly as given; printOssPath is not applied to them.
        LOG.info("cmd={}, src={}, dst={}, size={}, parameter={}, time-in-ms={}, version={}",
                cmd, src, dst, size, parameter, timeInNs/1000000, version);
    }

    /**
     * 打印cmd/mkdir/copy等命令的path，请打印此方法
     */
    public static String printOssPath(Path path) {
        // Null input gives null output, which the logStats variants pass through to the log line.
        if (path == null) return null;

        URI uri = path.toUri();

        LOG.debug("path: " + path + ", uri: " + uri + ", schema :" + uri.getScheme()
                + ", authority: " + uri.getAuthority() + ", host: " + uri.getHost());

        // For these two schemes the whole URI string is kept, query and fragment included.
        if ("jindo".equals(uri.getScheme()) || "hdfs".equals(uri.getScheme())) {
            return uri.toString();
        } else if (uri.getScheme() != null) {
            if (uri.getHost() != null)
                return uri.getScheme() + "://" + uri.getHost() + uri.getPath();

            // No authority at all (e.g. a local file path): print scheme and path only.
            if (uri.getAuthority() == null)
                return uri.getScheme() + ":" + uri.getPath();

            // Authority is not a host-port value: strip any user info before '@'.
            String host = uri.getAuthority();
            // Offset 0 (a leading '@') keeps the authority unchanged.
            try {
                int offset = uri.getAuthority().indexOf("@");
                // Example: authority user@my_bucket (the underscore leaves getHost null) gives
                // offset 4, so host becomes my_bucket.
                if (offset > 0) {
                    host = uri.getAuthority().substring(offset + 1);
                } else {
                    host = uri.getAuthority();
                }
            } catch (Throwable ignored) {
            }
            return uri.getScheme() + "://" + host + uri.getPath();
        } else {
            // A path with no scheme, such as a relative a/b, prints as just its path part.
            return uri.getPath();
        }
    }
}
