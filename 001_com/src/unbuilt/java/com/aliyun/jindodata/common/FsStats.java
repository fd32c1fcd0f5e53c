/*
 * Writes one-line info log records for file system operations, giving the command, paths, size,
 * parameters, elapsed time in milliseconds and version. Path arguments pass through printOssPath,
 * which prints jindo and hdfs paths whole and strips user info from the authority of other paths
 * before logging.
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

  public static void logStats(String cmd, Path src, Path dst, long size, String parameter,
      long timeInNs, String version) {
    // Elapsed time arrives in nanoseconds and is divided by 1,000,000 using integer division, so
    // 2,500,000 ns logs as 2 ms.
    LOG.info("cmd={}, src={}, dst={}, size={}, parameter={}, time-in-ms={}, version={}",
        cmd, printOssPath(src), printOssPath(dst), size, parameter, timeInNs / 1000000, version);
  }

  /**
   * Same record as the overload above, but written to the caller's logger.
   */
  public static void logStats(Logger externalLog,
                             String cmd, Path src, Path dst, long size, String parameter,
                             long timeInNs, String version) {
    externalLog.info("cmd={}, src={}, dst={}, size={}, parameter={}, time-in-ms={}, version={}",
        cmd, printOssPath(src), printOssPath(dst), size, parameter, timeInNs / 1000000, version);
  }

  /**
   * String paths are logged exactly as given, without going through printOssPath.
   */
  public static void logStats(String cmd,
                              String src, String dst, long size, String parameter,
                              long timeInNs, String version) {
    LOG.info("cmd={}, src={}, dst={}, size={}, parameter={}, time-in-ms={}, version={}",
        cmd, src, dst, size, parameter, timeInNs / 1000000, version);
  }

  public static String printOssPath(Path path) {
    if (path == null) {
      return null;
    }
    URI uri = path.toUri();
    String host = null;
    LOG.debug("path: " + path + ", uri: " + uri + ", schema :" + uri.getScheme()
       + ", authority: " + uri.getAuthority() +  ", host: " + uri.getHost());
    if ("jindo".equals(uri.getScheme())
        || "hdfs".equals(uri.getScheme())) {
      return uri.toString();
    } else {
      if (uri.getScheme() != null) {
        if (uri.getHost() != null) {
          return uri.getScheme() + "://" + uri.getHost() + uri.getPath();
        }
        host = uri.getAuthority();
        if (host == null) {
          return uri.getScheme() + "://" + uri.getPath();
        }
        try {
          // drop any user info before '@' from the authority
          int offset = uri.getAuthority().indexOf("@");
          // An '@' at position 0 is not stripped, because offset must be greater than zero.
          host = offset > 0 ? uri.getAuthority().substring(offset + 1) : uri.getAuthority();
        } catch (Throwable e) {
        }
        return uri.getScheme() + "://" + host + uri.getPath();
      } else {
        return uri.getPath();
      }
    }
  }
}
