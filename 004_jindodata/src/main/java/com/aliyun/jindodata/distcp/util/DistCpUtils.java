/*
 * Resolves the source, destination and work-temp directories of a DistCpRequest to fully qualified
 * Hadoop paths, creating or clearing directories on the way, and offers small string helpers for
 * file name suffixes. Each init method opens the FileSystem for its path from the request's
 * Configuration, makes sure the path is usable and returns it with scheme and authority filled in.
 * I/O failures come back wrapped in RuntimeException.
 */
package com.aliyun.jindodata.distcp.util;

import com.aliyun.jindodata.distcp.DistCpMode;
import com.aliyun.jindodata.distcp.DistCpRequest;
import com.aliyun.jindodata.distjob.util.CommonUtils;

import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;

public class DistCpUtils {
    private static final Log LOG = LogFactory.getLog(CommonUtils.class);

    /**
     * Splits on literal dots and returns the last piece: "a.tar.gz" gives "gz" and "noext" gives
     * "". "file." also gives "" because split drops trailing empty strings, while ".bashrc" gives
     * "bashrc".
     */
    public static String getSuffix(String name) {
        if (name != null) {
            String [] na = name.split("\\.");
            if (na.length > 1) {
                return na[na.length - 1];
            }
        }
        return "";
    }

    /**
     * Drops everything from the last dot on, so suffix must carry its own dot: "a.txt" with ".gz"
     * gives "a.gz". A name without a dot gives index -1, and substring then throws
     * StringIndexOutOfBoundsException.
     */
    public static String replaceSuffix(String name, String suffix) {
        int index = name.lastIndexOf('.');
        return name.substring(0, index) + suffix;
    }

    public static String appendSuffix(String name, String suffix) {
        return name + suffix;
    }

    public static Path initDestPathFromRequest(DistCpRequest request) {
        LOG.info("start to init destPath: " + request.getDestDir());
        Path destPath = new Path(request.getDestDir());
        try {
            FileSystem fs = destPath.getFileSystem(request.getConf());
            // the only special logic for OVERWRITE mode
            if (request.getMode().equals(DistCpMode.OVERWRITE)) {
                // The recursive delete runs before the exists check, so in OVERWRITE mode the
                // check finds nothing and a fresh empty directory is made.
                fs.delete(destPath, true);
            }
            // do mkdirs and check
            if (fs.exists(destPath)) {
                FileStatus destStatus = fs.getFileStatus(destPath);
                if (destStatus.isFile()) {
                    LOG.error("The destination path " + destPath + " already exists as a file.");
                    // Thrown outside the IOException catch, so it reaches the caller unwrapped.
                    throw new RuntimeException("The destination path " + destPath + " already exists as a file.");
                }
            } else {
                fs.mkdirs(destPath);
            }
            // Re-reading the status and qualifying it yields a path with scheme and authority
            // instead of the possibly relative string from the request.
            destPath = fs.getFileStatus(destPath).getPath();
            destPath = fs.makeQualified(destPath);

            return destPath;
        } catch (IOException e) {
            LOG.error("Failed to create destination path "+ destPath + ", exception: " + e.getMessage(), e);
            throw new RuntimeException("Failed to create destination path "+ destPath + ", exception: " + e.getMessage(), e);
        }
    }

    public static Path initSrcPathFromRequest(DistCpRequest request) {
        LOG.info("start to init srcPath: " + request.getSrcDir());
        Path srcPath = new Path(request.getSrcDir());
        try {
            FileSystem fs = srcPath.getFileSystem(request.getConf());
            // getFileStatus throws FileNotFoundException when the source does not exist, and the
            // broad catch wraps that failure and any other in RuntimeException.
            srcPath = fs.getFileStatus(srcPath).getPath();
            srcPath = fs.makeQualified(srcPath);

            return srcPath;
        } catch (Exception e) {
            LOG.error("Failed to get source file system, exception: " + e.getMessage(), e);
            throw new RuntimeException("Failed to get source file system, exception: " + e.getMessage(), e);
        }
    }

    public static Path initWorkTempPathFromRequest(DistCpRequest request) {
        LOG.info("start to init workTempPath: " + request.getWorkTempDir() + ", srcPath: " + request.getSrcDir());
        Path workTempPath = new Path(request.getWorkTempDir());
        try {
            FileSystem fs = workTempPath.getFileSystem(request.getConf());
            // mkdirs also accepts a directory that already exists, so getFileStatus below succeeds
            // either way.
            fs.mkdirs(workTempPath);
            workTempPath = fs.getFileStatus(workTempPath).getPath();
            workTempPath = fs.makeQualified(workTempPath);
            return workTempPath;
        } catch (Exception e) {
            LOG.error("Failed to get source file system, exception: " + e.getMessage(), e);
            throw new RuntimeException("Failed to get source file system, exception: " + e.getMessage(), e);
        }
    }


}
