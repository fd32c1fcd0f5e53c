package com.aliyun.jindodata.distcp.task;

import com.aliyun.jindodata.distcp.CpWorkFile;
import com.aliyun.jindodata.distcp.util.ChecksumHelper;
import com.aliyun.jindodata.distcp.util.ChecksumHelper.DiffStatus;
import com.aliyun.jindodata.distcp.util.DistCpCounter;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.Path;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Compares each source entry with its destination instead of copying it. Every difference is
 * counted under the DistCpCounter of the same name, and recorded as one small file holding
 * "<status> <src> <dest>": content differences (a missing side, length, checksum) also count as
 * DIFF_FILES and go to diffDir/file, metadata differences go to diffDir/meta.
 */
public class DiffTask extends CpTask {
  private static final Logger LOG = LoggerFactory.getLogger(DiffTask.class);

  private String diffDir;

  public DiffTask() {}

  public DiffTask(List<CpWorkFile> workFiles, CpTaskOptions options, Configuration conf,
      String diffDir) {
    super(workFiles, options, conf);
    this.diffDir = diffDir;
  }

  public String getDiffDir() {
    return diffDir;
  }

  public void setDiffDir(String diffDir) {
    this.diffDir = diffDir;
  }

  /**
   * A comparison that fails counts as DIFF_FAILED, and fails the task unless errors are ignored.
   */
  @Override
  public void loop(CpWorkFile cpWorkFile) throws IOException {
    Path srcPath = new Path(cpWorkFile.getSrcFilePath());
    Path destPath = new Path(cpWorkFile.getDestFilePath());
    DiffStatus status;
    try {
      status = ChecksumHelper.checkDiff(conf, cpTaskOptions.isVerifyChecksum(),
          cpTaskOptions.isEnablePreserveMetaStatus(), srcPath, destPath);
    } catch (IOException e) {
      LOG.error("Failure in comparing " + srcPath + " with " + destPath, e);
      addCounter(DistCpCounter.DIFF_FAILED.getName(), 1);
      if (!cpTaskOptions.isIgnoreErrors()) {
        throw e;
      }
      return;
    }
    switch (status) {
      case SAME_FILE:
        addCounter(DistCpCounter.SAME_FILES.getName(), 1);
        return;
      case SAME_DIR:
        return;
      case META_FILE_DIFF:
      case META_DIR_DIFF:
        addCounter(DistCpCounter.of(status.name()).getName(), 1);
        writeDiffRecord("meta", status, srcPath, destPath);
        return;
      default:
        addCounter(DistCpCounter.of(status.name()).getName(), 1);
        addCounter(DistCpCounter.DIFF_FILES.getName(), 1);
        writeDiffRecord("file", status, srcPath, destPath);
    }
  }

  private void writeDiffRecord(String kind, DiffStatus status, Path srcPath, Path destPath)
      throws IOException {
    LOG.info(status + " " + srcPath + " " + destPath);
    Path recordPath = new Path(new Path(diffDir, kind), UUID.randomUUID().toString());
    try (FSDataOutputStream out = recordPath.getFileSystem(conf).create(recordPath, true)) {
      out.write((status + " " + srcPath + " " + destPath).getBytes(StandardCharsets.UTF_8));
    }
  }
}
