/*
 * Prepares the checksum job's directories from a request and returns them as fully qualified
 * paths, with scheme and authority filled in by the file system. Each failure is turned into a
 * RuntimeException, so callers see an unchecked error.
 */
package com.aliyun.jindodata.distapp.checksum;

import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;

public class CheckSumUtils {
  private static final Log LOG = LogFactory.getLog(CheckSumUtils.class);

  /**
   * The destination may already exist as a directory, or be missing, in which case it is created;
   * an existing plain file is rejected.
   */
  public static Path initDestPathFromRequest(CheckSumRequest request) {
    LOG.info("start to init destPath: " + request.getDestDir());

    Path destPath = new Path(request.getDestDir());
    try {
      FileSystem fs = destPath.getFileSystem(request.getConf());
      if (fs.exists(destPath)) {
        FileStatus destStatus = fs.getFileStatus(destPath);
        if (destStatus.isFile()) {
          LOG.error("The destination path " + destPath + " already exists as a file.");
          // This RuntimeException is not an IOException, so it passes the catch below unchanged.
          throw new RuntimeException("The destination path " + destPath + " already exists as a file.");
        }
      } else {
        fs.mkdirs(destPath);
      }
      // The path is read back from the file status and then qualified, so the result has the form
      // the file system reports.
      destPath = fs.getFileStatus(destPath).getPath();
      destPath = fs.makeQualified(destPath);
      return destPath;
    } catch (IOException e) {
      LOG.error("Failed to create destination path " + destPath + ", exception: " + e.getMessage(), e);
      throw new RuntimeException("Failed to create destination path " + destPath + ", exception: " + e.getMessage(), e);
    }
  }

  public static Path initSrcPathFromRequest(CheckSumRequest request) {
    LOG.info("start to init srcPath: " + request.getSrcDir());
    Path srcPath = new Path(request.getSrcDir());
    try {
      FileSystem fs = srcPath.getFileSystem(request.getConf());
      // The source must already exist; getFileStatus throws for a missing path, and that becomes a
      // RuntimeException.
      srcPath = fs.getFileStatus(srcPath).getPath();
      srcPath = fs.makeQualified(srcPath);
      return srcPath;
    } catch (Exception e) {
      LOG.error("Failed to get source file system, exception: " + e.getMessage(), e);
      throw new RuntimeException("Failed to get source file system, exception: " + e.getMessage(), e);
    }
  }

  public static Path initWorkTempPathFromRequest(CheckSumRequest request) {
    LOG.info("start to init workTempPath: " + request.getWorkTempDir() + ", srcPath: " + request.getSrcDir());
    Path workTempPath = new Path(request.getWorkTempDir());
    try {
      FileSystem fs = workTempPath.getFileSystem(request.getConf());
      // The result of mkdirs is not checked; the getFileStatus that follows fails if the directory
      // still does not exist.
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
