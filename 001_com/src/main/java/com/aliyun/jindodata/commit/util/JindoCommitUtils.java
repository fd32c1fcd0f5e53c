package com.aliyun.jindodata.commit.util;

import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.store.JindoMpuStore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.LocatedFileStatus;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.PathFilter;
import org.apache.hadoop.fs.RemoteIterator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helpers shared by the Jindo committers and the tools that write through them.
 */
public final class JindoCommitUtils {

  private static final Logger LOG = LoggerFactory.getLogger(JindoCommitUtils.class);

  private JindoCommitUtils() {
  }

  /**
   * True when the path is on a JindoHadoopSystem that offers a multipart upload store for it,
   * which the magic committer commits through.
   */
  public static boolean supportMagicCommit(FileSystem fs, Path path) {
    return fs instanceof JindoHadoopSystem && ((JindoHadoopSystem) fs).getMpuStore(path) != null;
  }

  /**
   * Whether the project's own committer can be used for the path: the same test as
   * supportMagicCommit.
   */
  public static boolean supportJindoCommit(FileSystem fs, Path path) {
    return supportMagicCommit(fs, path);
  }

  public static JindoMpuStore getJindoObjectStore(JindoHadoopSystem fs, Path path) throws IOException {
    JindoMpuStore store = fs.getMpuStore(path);
    if (store == null) {
      throw new PathCommitException(path.toString(), "no multipart upload store", null);
    }
    return store;
  }

  /**
   * The files under the path, recursively or not, whose path the filter accepts.
   */
  public static List<LocatedFileStatus> listAndFilter(FileSystem fs, Path path, boolean recursive,
      PathFilter filter) throws IOException {
    List<LocatedFileStatus> result = new ArrayList<>();
    RemoteIterator<LocatedFileStatus> files = fs.listFiles(path, recursive);
    while (files.hasNext()) {
      LocatedFileStatus status = files.next();
      if (filter.accept(status.getPath())) {
        result.add(status);
      }
    }
    CommitUtils.cleanupRemoteIterator(LOG, files);
    return result;
  }

  /**
   * Deletes the path, logging instead of throwing a failure.
   */
  public static void deleteQuietly(FileSystem fs, Path path, boolean recursive) {
    try {
      fs.delete(path, recursive);
    } catch (IOException e) {
      LOG.debug("Failed to delete {}", path, e);
    }
  }
}
