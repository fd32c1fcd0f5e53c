/*
 * Copies one work file (or directory entry) per `loop` call from its source to its destination
 * path and updates job counters as it goes. Each call works out the file's action first, then
 * handles directories, copies through `CopyStreamBuilder` when the action is OVERWRITE, verifies
 * checksums, optionally copies metadata and finally may delete the source. `syncJobConf` and
 * `syncTaskAttemptContext` must supply the configuration and context before `loop` runs. When
 * `context` is null, no status is reported and transaction mode is not applied. Failures are
 * counted, treated as a missing source, or rethrown, depending on `ignoreErrors`.
 */
package com.aliyun.jindodata.distcp.task;

import com.aliyun.jindodata.commit.JindoMagicCommitter;
import com.aliyun.jindodata.commit.util.CommitUtilsWithMR;
import com.aliyun.jindodata.commit.util.JindoCommitUtils;
import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.distcp.CpWorkFile;
import com.aliyun.jindodata.distcp.util.ChecksumHelper;
import com.aliyun.jindodata.distcp.util.ChecksumHelper.FileAction;
import com.aliyun.jindodata.distcp.util.DistCpCounter;
import com.aliyun.jindodata.distcp.util.SrcMissIOException;
import com.aliyun.jindodata.distjob.task.DistTask;
import com.aliyun.jindodata.distjob.task.DistTaskOptions;
import com.aliyun.jindodata.distjob.util.HadoopUtils;
import com.aliyun.jindodata.distjob.util.StorageUtils;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.store.JindoSetMetaStore;
import com.aliyun.jindodata.types.JindoHadoopFileStatus;
import com.aliyun.jindodata.types.JindoMetaFileStatus;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.math3.util.Pair;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.ChecksumException;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.AclEntry;
import org.apache.hadoop.fs.permission.FsPermission;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CpTask extends DistTask<CpWorkFile> {

  private static final Logger LOG = LoggerFactory.getLogger(CpTask.class);

  /**
   * `conf` is used to resolve every file system. `context` may stay null, and `loop` checks it
   * before use.
   */
  Configuration conf;
  TaskAttemptContext context;
  CpTaskOptions cpTaskOptions;

  /**
   * Running sum of bytes from successful copies across all `loop` calls on this instance. Skipped
   * or failed files add nothing.
   */
  long totalBytesCopied = 0;

  public CpTask() {}

  public CpTask(List<CpWorkFile> workFiles, CpTaskOptions options, Configuration conf) {
    super(workFiles, options);
    this.conf = conf;
    this.cpTaskOptions = options;
  }

  public void syncJobConf(Configuration conf) {
    this.conf = conf;
  }

  public void syncTaskAttemptContext(TaskAttemptContext context) {
    this.context = context;
  }

  public CpTaskOptions getCpTaskOptions() {
    return this.cpTaskOptions;
  }

  public void setCpTaskOptions(CpTaskOptions cpTaskOptions) {
    this.cpTaskOptions = cpTaskOptions;
  }

  public long getTotalBytesCopied() {
    return totalBytesCopied;
  }

  public void setTotalBytesCopied(long totalBytesCopied) {
    this.totalBytesCopied = totalBytesCopied;
  }

  @Override
  public void init() throws IOException {
    DistTaskOptions distTaskOptions = getOptions();
    if (distTaskOptions instanceof CpTaskOptions) {
      this.cpTaskOptions = (CpTaskOptions) distTaskOptions;
    }
  }

  @Override
  public void loop(CpWorkFile cpWorkFile) throws IOException {
    long bytesCopied = 0;
    Path srcPath = new Path(cpWorkFile.getSrcFilePath());
    Path destPath = new Path(cpWorkFile.getDestFilePath());
    // Without a task attempt context, the destination path is used as given.
    if (context != null) {
      String statusDescription;
      // In transaction mode on a file system with magic-commit support, the destination is
      // rewritten under the task attempt's magic path for the job UUID. Everything below,
      // including the action check and the copy, then uses that rewritten path.
      if (cpTaskOptions.isEnableTransaction()
          && JindoCommitUtils.supportMagicCommit(destPath.getFileSystem(conf), destPath)) {
        Pair<String, JindoMagicCommitter.JobUUIDSource> id = JindoMagicCommitter.buildJobUUID(conf, context.getJobID());
        String jobUUID = id.getKey();
        Path newDstDir = CommitUtilsWithMR.getMagicTaskAttemptPath(context, jobUUID, new Path(cpWorkFile.getDestDir()));
        destPath = new Path(cpWorkFile.getDestFilePath(newDstDir));
        statusDescription
            = "CpTask will copy Transaction mode from " + srcPath + " to " + destPath + ". Once the job finished, the file will be visible.";
      } else {
        statusDescription = "CpTask will copy " + srcPath + " to " + destPath;
      }
      context.progress();
      context.setStatus(statusDescription);
      LOG.info(statusDescription);
    }

    long fileSize = cpWorkFile.getFileSize();
    // The action is decided before directory handling. A skipped file therefore still adds to
    // FILES_SKIPPED and BYTES_SKIPPED, even when it returns early below.
    FileAction fileAction = getFileAction(srcPath, destPath, fileSize);

    boolean isDir = cpWorkFile.isDirectory();
    // Directory creation and the delete-sync run before the skip check, so they happen even when
    // the action is SKIP or SKIP_DIR.
    if (isDir && !cpTaskOptions.isPreserveDirMetaStatus()) {
      // need create empty dest directory
      if (fileSize == -1l) {
        FileSystem outputFs = destPath.getFileSystem(this.conf);
        if (!outputFs.exists(destPath)) {
          outputFs.mkdirs(destPath);
        }
      }
      if (cpTaskOptions.isSyncSourceDeleteOnDest()) {
        syncSourceDeleteOnDest(srcPath, destPath);
      }
    }

    if (canSkipFile(fileAction)) {
      return;
    }

    // Directories never reach the copy step. They only receive metadata, and only when
    // preserveDirMetaStatus is set.
    if (isDir) {
      if (cpTaskOptions.isPreserveDirMetaStatus()) {
        syncDirMetaStatus(srcPath, destPath);
      }
      return;
    }

    if (shouldCopyFile(fileAction)) {
      // A negative limit becomes -1. Otherwise the value is multiplied by 1024*1024, so 10 becomes
      // 10485760.
      CopyStreamBuilder fileCopyer = CopyStreamBuilder.builder(srcPath, destPath, conf, cpTaskOptions)
          .setBandwidthLimit(cpTaskOptions.getBandWidthLimit() < 0
                  ? -1
                  : cpTaskOptions.getBandWidthLimit() * 1024l * 1024l)
          .setCodec(cpTaskOptions.getOutputCodec());
      try {
        bytesCopied = fileCopyer.copy();
      } catch (Exception e) {
        // A checksum mismatch is recognised only by the text of the exception's cause. It is
        // counted as CHECKSUM_DIFF and the partial destination is deleted before the general
        // failure handling.
        if (e.getCause() != null) {
          String cause = e.getCause().toString();
          if (cause.contains("Checksum") && cause.contains("mismatch")) {
            addCounter(DistCpCounter.CHECKSUM_DIFF.getName(), 1);
            HadoopUtils.deleteWithRetriesNoThrow(this.conf, destPath, this.cpTaskOptions.getMaxRetries());
          }
        }
        // After a failed copy, the method returns before the metadata step and before
        // deleteOnSuccess, so the source is kept.
        handleFailures(e, srcPath, destPath, fileSize, cpTaskOptions.isIgnoreErrors());
        return;
      }

      // A failed verification is treated like a corrupt copy: it is counted, the destination is
      // deleted, and the failure is handled the same way.
      try {
        verifyChecksum(srcPath, destPath);
      } catch (Exception e) {
        addCounter(DistCpCounter.CHECKSUM_DIFF.getName(), 1);
        HadoopUtils.deleteWithRetriesNoThrow(this.conf, destPath, this.cpTaskOptions.getMaxRetries());
        handleFailures(e, srcPath, destPath, fileSize, cpTaskOptions.isIgnoreErrors());
        return;
      }

      // Counters and the total are updated only after both the copy and the verification succeed.
      addCounter(DistCpCounter.BYTES_COPIED.getName(), bytesCopied);
      addCounter(DistCpCounter.FILES_COPIED.getName(), 1);
      totalBytesCopied += bytesCopied;
    }

    // Runs for any non-skipped file, copied or not. The metadata is read from the source and
    // written through the destination's Jindo set-meta store.
    if (cpTaskOptions.isEnablePreserveMetaStatus()) {
      FileSystem inputFS = srcPath.getFileSystem(this.conf);
      FileSystem outputFS = destPath.getFileSystem(this.conf);

      try {
        JindoMetaFileStatus metaStatus;
        // HDFS and DLS sources contribute their permission-derived ACL and their extended
        // attributes.
        if (StorageUtils.isHdfsStorage(conf, srcPath)
            || StorageUtils.isDlsStorage(conf, srcPath)) {
          FileStatus status = inputFS.getFileStatus(srcPath);
          metaStatus = new JindoMetaFileStatus(status);
          FsPermission perm = status.getPermission();
          if (perm.getAclBit()) {
            List<AclEntry> aclEntries = inputFS.getAclStatus(srcPath).getEntries();
            // The ACL entries are merged with the permission bits to give the full ACL that is
            // stored.
            List<AclEntry> fullAclEntries = JindoUtils.getAclFromPermAndEntries(perm, aclEntries);
            metaStatus.setAclEntries(fullAclEntries);
          }
          Map<String, byte[]> srcXAttrs = inputFS.getXAttrs(status.getPath());
          metaStatus.setXAttrs(srcXAttrs);
        } else if (StorageUtils.isOssStorage(conf, srcPath)) {
          // For OSS sources, the file system is cast to `JindoHadoopSystem`. ACL entries are
          // fetched only when the Jindo status already lists some.
          JindoHadoopFileStatus status = ((JindoHadoopSystem)inputFS).getJindoFileStatus(srcPath);
          metaStatus = new JindoMetaFileStatus(status);
          status.getPermission();
          if (!status.getAclEntries().isEmpty()) {
            List<AclEntry> aclEntries = inputFS.getAclStatus(srcPath).getEntries();
            metaStatus.setAclEntries(aclEntries);
          }
        } else {
          FileStatus status = inputFS.getFileStatus(srcPath);
          metaStatus = new JindoMetaFileStatus(status);
        }


        // When the destination is not a `JindoHadoopSystem`, or it has no set-meta store, nothing
        // is written, yet FILES_PRESERVE_META is still incremented below.
        if (outputFS instanceof JindoHadoopSystem) {
          JindoSetMetaStore store = ((JindoHadoopSystem) outputFS).getSetMetaStore(destPath);
          if (store != null) {
            store.setMeta(destPath, metaStatus);
          }
        }

      } catch (Exception e) {
        // The early return keeps the source even when deleteOnSuccess is on.
        handleSetMetaFailures(e, false, srcPath, destPath, cpTaskOptions.isIgnoreErrors());
        return;
      }
      addCounter(DistCpCounter.FILES_PRESERVE_META.getName(), 1);
    }
    // Reached only by files whose action was neither SKIP nor SKIP_DIR, and only when no step
    // above failed.
    deleteOnSuccess(srcPath);
  }

  public boolean canSkipFile(FileAction fileAction) throws IOException {
    if (fileAction == FileAction.SKIP
        || fileAction == FileAction.SKIP_DIR) {
      return true;
    }
    return false;
  }

  public boolean shouldCopyFile(FileAction fileAction) throws IOException {
    if (fileAction == FileAction.OVERWRITE) {
      return true;
    }
    return false;
  }

  /**
   * Delegates the decision to `ChecksumHelper.checkUpdate` using the sync-folder, checksum and
   * preserve-meta options. Only SKIP updates the skip counters, with `fileSize` as the byte count.
   */
  public FileAction getFileAction(Path srcPath, Path dstPath, long fileSize) throws IOException {
    boolean syncFolder = cpTaskOptions.isSyncFolder();
    boolean verifyCheckSum = cpTaskOptions.isVerifyChecksum();
    boolean preserveMeta = cpTaskOptions.isEnablePreserveMetaStatus();

    FileAction fileAction = ChecksumHelper.checkUpdate(this.conf, syncFolder, verifyCheckSum, preserveMeta, srcPath, dstPath);
    if (fileAction == FileAction.SKIP) {
      addCounter(DistCpCounter.FILES_SKIPPED.getName(), 1);
      addCounter(DistCpCounter.BYTES_SKIPPED.getName(), fileSize);
    }
    return fileAction;
  }

  public void verifyChecksum(Path srcPath, Path dstPath) throws IOException {
    // Verification runs only when the output codec is "keep" and verifyChecksum is on. With any
    // other codec, the written bytes can differ from the source.
    if (!"keep".equals(cpTaskOptions.getOutputCodec())) {
      return;
    }

    if (!cpTaskOptions.isVerifyChecksum()) {
      return;
    }

    try {
      // The three comparisons are tried in order, and only the first one that applies is checked.
      // If none applies, verification passes silently.
      if (ChecksumHelper.shouldCompareChecksum(this.conf, srcPath, dstPath)) {
        boolean equals = ChecksumHelper.checksumEquals(this.conf, srcPath, dstPath);
        if (!equals) {
          throw new ChecksumException("verify checksum failed, src path: "
              + srcPath.toString() + ", dst path: " + dstPath.toString(), -1L);
        }
      } else if (ChecksumHelper.shouldCompareChecksum2(this.conf, srcPath, dstPath, false)) {
        boolean equals = ChecksumHelper.checksum2Equals(this.conf, srcPath, dstPath, false);
        if (!equals) {
          throw new ChecksumException("verify checksum failed, src path: "
              + srcPath.toString() + ", dst path: " + dstPath.toString(), -1L);
        }
      } else if (ChecksumHelper.shouldCompareChecksum2(this.conf, srcPath, dstPath, true)) {
        boolean equals = ChecksumHelper.checksum2Equals(this.conf, srcPath, dstPath, true);
        if (!equals) {
          throw new ChecksumException("verify checksum failed, src path: "
              + srcPath.toString() + ", dst path: " + dstPath.toString(), -1L);
        }
      }
    } catch (FileNotFoundException e) {
      // a file missing during verification is reported as a missing source
      throw new SrcMissIOException(e);
    }
  }

  /**
   * Uses the same retry count as destination cleanup. Any delete failure is not thrown.
   */
  public void deleteOnSuccess(Path srcPath) {
    if (!cpTaskOptions.isDeleteOnSuccess()) {
      return;
    }
    HadoopUtils.deleteWithRetriesNoThrow(this.conf, srcPath, cpTaskOptions.getMaxRetries());
  }

  private void handleFailures(
      Exception exception,
      Path srcPath, Path destPath,
      long fileSize,
      boolean ignoreFailures) throws IOException {
    LOG.error("Failure in copying " + srcPath + " to " + destPath, exception);
    // `ignoreErrors` takes precedence: every failure is only counted, including a missing source.
    if (ignoreFailures) {
      addCounter(DistCpCounter.COPY_FAILED.getName(), 1);
      addCounter(DistCpCounter.BYTES_FAILED.getName(), fileSize);
    } else if (exception instanceof SrcMissIOException) {
      LOG.error("The source file: " + srcPath + " does not exist, will be ignored.");
      addCounter(DistCpCounter.SRC_MISS.getName(), 1);
    } else {
      // Any other failure is wrapped and rethrown, which fails the task.
      throw new IOException("Exception raised while copying data file, " + exception.getMessage(), exception);
    }
  }

  private void handleSetMetaFailures(
      Exception exception,
      boolean isDir,
      Path srcPath,
      Path destPath,
      boolean ignoreFailures) throws IOException{
    LOG.error("Failure in copying meta from " + srcPath + " to " + destPath, exception);
    // When errors are ignored, the failure is counted under the directory or the file counter,
    // chosen by `isDir`.
    if (ignoreFailures) {
      if (isDir) {
        addCounter(DistCpCounter.PRESERVE_META_DIR_FAILED.getName(), 1);
      } else {
        addCounter(DistCpCounter.PRESERVE_META_FILE_FAILED.getName(), 1);
      }
    } else if (exception instanceof FileNotFoundException) {
      LOG.error("The source file: " + srcPath + " does not exist, will be ignored.");
    } else {
      throw new IOException("Exception raised while copying meta " + exception.getMessage(), exception);
    }
  }

  /**
   * Mirrors deletions for one directory level. Each direct child of the destination whose name has
   * no match among the source's direct children is deleted recursively. For example, source {a, b}
   * and destination {a, c} delete only c.
   */
  private void syncSourceDeleteOnDest(Path srcRootPath, Path destRootPath) throws IOException {
    FileSystem srcFs = srcRootPath.getFileSystem(this.conf);
    FileSystem destFs = destRootPath.getFileSystem(this.conf);

    // Does nothing if either directory is missing.
    if (!srcFs.exists(srcRootPath) || !destFs.exists(destRootPath)) {
      return;
    }

    FileStatus[] srcItems = srcFs.listStatus(srcRootPath);
    Set<String> srcPathsSet = new HashSet<>(srcItems.length);

    if (srcItems != null && srcItems.length > 0) {
      for (FileStatus src : srcItems) {
        srcPathsSet.add(src.getPath().getName());
      }
    }

    FileStatus[] destItems = destFs.listStatus(destRootPath);
    if (destItems != null && destItems.length > 0) {
      for (FileStatus dest : destItems) {
        Path destFile = dest.getPath();
        if (!srcPathsSet.contains(destFile.getName())) {
          LOG.info("Removing dest file " + destFile + " since src file is not exist.");
          destFs.delete(destFile, true);
        }
      }
    }
  }

  /**
   * Unlike the file path in `loop`, this directory path stores the ACL entries as returned,
   * without merging them with the permission bits. For OSS, it uses only the Jindo status.
   */
  private void syncDirMetaStatus(Path srcPath, Path destPath) throws IOException {
    FileSystem inputFS = null;
    inputFS = srcPath.getFileSystem(this.conf);
    // A vanished source directory returns without counting anything.
    if (!inputFS.exists(srcPath)) {
      return;
    }

    try {
      JindoMetaFileStatus metaStatus;
      if (StorageUtils.isHdfsStorage(conf, srcPath)
          || StorageUtils.isDlsStorage(conf, srcPath)) {
        FileStatus status = inputFS.getFileStatus(srcPath);
        metaStatus = new JindoMetaFileStatus(status);
        FsPermission perm = status.getPermission();
        if (perm.getAclBit()) {
          List<AclEntry> aclEntries = inputFS.getAclStatus(srcPath).getEntries();
          metaStatus.setAclEntries(aclEntries);
        }
        Map<String, byte[]> srcXAttrs = inputFS.getXAttrs(status.getPath());
        metaStatus.setXAttrs(srcXAttrs);
      } else if (StorageUtils.isOssStorage(conf, srcPath)) {
        FileStatus status = ((JindoHadoopSystem)inputFS).getJindoFileStatus(srcPath);
        metaStatus = new JindoMetaFileStatus(status);
      } else {
        FileStatus status = inputFS.getFileStatus(srcPath);
        metaStatus = new JindoMetaFileStatus(status);
      }

      FileSystem outputFs = destPath.getFileSystem(this.conf);
      // The metadata is read first, but if the destination directory does not exist the method
      // returns without setting it or counting it.
      if (!outputFs.exists(destPath)) {
        return;
      }

      if (outputFs instanceof JindoHadoopSystem) {
        JindoSetMetaStore store = ((JindoHadoopSystem) outputFs).getSetMetaStore(destPath);
        if (store != null) {
          store.setMeta(destPath, metaStatus);
        }
      }

    } catch (Exception e) {
      handleSetMetaFailures(e, true, srcPath, destPath, cpTaskOptions.isIgnoreErrors());
      return;
    }
    // As with files, this count is added even when the destination had no set-meta store.
    addCounter(DistCpCounter.DIRS_PRESERVE_META.getName(), 1);
  }
}
