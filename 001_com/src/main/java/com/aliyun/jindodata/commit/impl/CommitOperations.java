/*
 * Runs the object-store side of a multipart-upload committer. It completes, aborts, lists and
 * reverts uploads described by pending-commit records, and writes or deletes the job's _SUCCESS
 * marker. Upload calls go through the store obtained in the constructor for the given path, while
 * listing, loading and deleting the .pending records and the marker go through the file system.
 * The single-commit and bulk-abort paths collect failures in MaybeIOE instead of throwing, so a
 * caller can work through many records and rethrow later with maybeRethrow. In the same way,
 * loadSinglePendingCommits returns unreadable files alongside the loaded set rather than failing.
 */
package com.aliyun.jindodata.commit.impl;

import static com.aliyun.jindodata.common.JindoConstant.PENDINGSET_SUFFIX;
import static com.aliyun.jindodata.common.JindoConstant.PENDING_SUFFIX;

import com.aliyun.jindodata.api.spec.protos.JdoMpuCommitReply;
import com.aliyun.jindodata.api.spec.protos.JdoMpuListPartReply;
import com.aliyun.jindodata.api.spec.protos.JdoObjectPart;
import com.aliyun.jindodata.api.spec.protos.JdoObjectPartList;
import com.aliyun.jindodata.commit.pendingset.PendingSet;
import com.aliyun.jindodata.commit.pendingset.SinglePendingCommit;
import com.aliyun.jindodata.commit.pendingset.SuccessData;
import com.aliyun.jindodata.commit.util.CommitUtils;
import com.aliyun.jindodata.commit.util.JindoCommitUtils;
import com.aliyun.jindodata.commit.util.PathCommitException;
import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.google.common.base.Preconditions;
import com.aliyun.jindodata.store.JindoMpuStore;
import org.apache.hadoop.util.DurationInfo;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.math3.util.Pair;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.LocatedFileStatus;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.PathFilter;
import org.apache.hadoop.fs.RemoteIterator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The implementation of the various actions a committer needs against the merged FS.
 */
public class CommitOperations {

  private static final Logger LOG = LoggerFactory.getLogger(CommitOperations.class);

  /**
   * File system used to list, load and delete commit records and to write or delete the success
   * marker.
   */
  private final JindoHadoopSystem fs;
  /**
   * Store that performs the multipart commit, abort and list calls, bound at construction to the
   * store serving the constructor's path.
   */
  private final JindoMpuStore objectClient;

  /**
   * Each filter tests the end of the full path string, so a path matches by suffix alone, whatever
   * directory it is in.
   */
  public static final PathFilter PENDINGSET_FILTER =
      path -> path.toString().endsWith(PENDINGSET_SUFFIX);
  public static final PathFilter PENDING_FILTER =
      path -> path.toString().endsWith(PENDING_SUFFIX);
  public static final PathFilter PENDING_OR_PENDINGSET_FILTER =
      path -> path.toString().endsWith(PENDING_SUFFIX)
          || path.toString().endsWith(PENDINGSET_SUFFIX);

  /**
   * Throws IllegalArgumentException when fs is null or the path does not support magic commit,
   * before either field is set.
   */
  public CommitOperations(JindoHadoopSystem fs, Path path) throws IOException {
    Preconditions.checkArgument(fs != null, "null fs");
    Preconditions.checkArgument(JindoCommitUtils.supportMagicCommit(fs, path), "should be oss store");
    this.fs = fs;
    this.objectClient = JindoCommitUtils.getJindoObjectStore(fs, path);
  }

  /**
   * Part numbers are 1-based and follow list order, so tags ["a","b"] become parts (1,"a") and
   * (2,"b"); the etags must therefore be in upload part order. An empty list gives an empty part
   * array.
   */
  public static JdoObjectPartList toPartEtags(List<String> tagIds) {
    JdoObjectPart[] objectPartInfos = new JdoObjectPart[tagIds.size()];
    for (int i = 0; i < tagIds.size(); i++) {
      objectPartInfos[i] = new JdoObjectPart();
      objectPartInfos[i].setPartNum(i + 1);
      objectPartInfos[i].setETag(tagIds.get(i));
    }
    JdoObjectPartList list = new JdoObjectPartList();
    list.setParts(objectPartInfos);
    return list;
  }

  /** Convert to a string for debug output and use in messages. */
  @Override
  public String toString() {
    return "CommitOperations{" + fs.getUri() + '}';
  }

  /**
   * The commit's filename serves as the origin named in wrapped errors, and any captured failure
   * is thrown here.
   */
  public void commitOrFail(SinglePendingCommit commit) throws IOException {
    commit(commit, commit.getFilename()).maybeRethrow();
  }

  /**
   * Commit the operation, returning any failure instead of throwing it. See
   * {@link #commitOrFail(SinglePendingCommit)} for a throwing version.
   *
   * @param commit commit to execute
   * @param origin the origin path
   * @return the result of the commit
   */
  private MaybeIOE commit(SinglePendingCommit commit, String origin) {
    LOG.debug("Committing single commit {}", commit);
    MaybeIOE outcome;
    // Placeholder kept if validate throws before the destination key is read, so the failure
    // message still names a destination.
    String destKey = "unknown destination";
    try (DurationInfo d = new DurationInfo(LOG, "Committing task %s file %s size %s",
        commit.getTaskId(), commit.getDestinationKey(), commit.getLength())) {
      commit.validate();
      destKey = commit.getDestinationKey();
      long l = innerCommit(commit);
      LOG.debug("Successful commit of file length {}", l);
      outcome = MaybeIOE.NONE;
    } catch (IOException e) {
      String msg = String.format("Failed to commit upload against %s: %s", destKey, e);
      LOG.warn(msg, e);
      outcome = new MaybeIOE(e);
    } catch (Exception e) {
      String msg = String.format(
          "Failed to commit upload against %s," + " described in %s: %s", destKey, origin, e);
      LOG.warn(msg, e);
      outcome = new MaybeIOE(new PathCommitException(origin, msg, e));
    }
    return outcome;
  }

  /**
   * Completes the upload with the commit's etags. When the commit carries a checksum, it must
   * equal the CRC64 in the store's reply, or an IOException is thrown after the completion call
   * has already returned. The length returned is the one recorded in the commit, not one read back
   * from the store.
   */
  private long innerCommit(SinglePendingCommit commit) throws IOException {
    JdoMpuCommitReply reply =
        objectClient.commitMultiPartUploadWithReply(commit.destinationPath(), commit.getUploadId(), toPartEtags(commit.getEtags()));
    if (StringUtils.isNotEmpty(commit.getChecksum())) {
      String ossChecksum = reply.getCrc64();
      if (!commit.getChecksum().equals(ossChecksum)) {
        LOG.error("destPath {} ossChecksum {} expectChecksum {}",
            commit.destinationPath(), ossChecksum, commit.getChecksum());
        throw new IOException("checksum fail, path " + commit.destinationPath());
      }
    }
    return commit.getLength();
  }

  public List<LocatedFileStatus> locateAllSinglePendingCommits(
      Path pendingDir, boolean recursive)
      throws IOException {
    return JindoCommitUtils.listAndFilter(fs, pendingDir, recursive, PENDING_FILTER);
  }

  /**
   * Load all single pending commits in the directory, using the default filter to locate all
   * {@code .pending} files. Files which fail to load are returned alongside the loaded set.
   */
  public Pair<PendingSet, List<Pair<LocatedFileStatus, IOException>>> loadSinglePendingCommits(
      Path pendingDir, boolean recursive)
      throws IOException {
    List<LocatedFileStatus> statusList = locateAllSinglePendingCommits(pendingDir, recursive);
    PendingSet commits = new PendingSet(statusList.size());
    List<Pair<LocatedFileStatus, IOException>> failures = new ArrayList<>(1);
    for (LocatedFileStatus status : statusList) {
      // A file that fails to load is logged and paired with its exception, and loading continues
      // with the remaining files.
      try {
        commits.add(SinglePendingCommit.load(fs, status.getPath()));
      } catch (IOException e) {
        LOG.warn("Failed to load commit file {}", status.getPath(), e);
        failures.add(new Pair<>(status, e));
      }
    }
    return new Pair<>(commits, failures);
  }

  /**
   * Convert any exception to an IOE, if needed.
   *
   * @param key key to use in a path exception
   * @param ex exception
   * @return an IOE, either the passed in value or a subclass containing the key and the original
   *         exception as an inner exception.
   */
  public IOException makeIOE(String key, Exception ex) {
    // A non-IO exception is wrapped with the key and its toString as the message, and the original
    // is kept as the cause.
    return ex instanceof IOException
        ? (IOException) ex
        : new PathCommitException(key, ex.toString(), ex);
  }

  public void abortSingleCommit(SinglePendingCommit commit) throws
      IOException {
    Path destPath = commit.destinationPath();
    // The origin text is added to the log line only when the commit records its filename.
    String origin = commit.getFilename() != null ? " defined in " + commit.getFilename() : "";
    String uploadId = commit.getUploadId();
    LOG.info("Aborting commit ID {} to object {}{}", uploadId, destPath.toString(), origin);
    abortMultipartCommit(destPath, uploadId);
  }

  public void abortMultipartCommit(Path destKey, String uploadId) throws IOException {
    try (DurationInfo d = new DurationInfo(LOG, "Aborting commit ID %s to path %s", uploadId, destKey)) {
      objectClient.abortMultipartUpload(destKey, uploadId);
    }
  }

  /**
   * Aborts the upload named by each file under pendingDir whose name ends in the pending suffix;
   * other files are left alone. A missing directory gives NONE, and files deleted between listing
   * and loading are skipped quietly. Only the first IOException or IllegalArgumentException is
   * kept in the result, and later ones are dropped.
   */
  public MaybeIOE abortAllSinglePendingCommits(Path pendingDir, boolean recursive) throws IOException {
    Preconditions.checkArgument(pendingDir != null, "null pendingDir");
    LOG.debug("Aborting all pending commit filess under {} (recursive={}", pendingDir, recursive);
    RemoteIterator<LocatedFileStatus> pendingFiles;
    try {
      pendingFiles = ls(pendingDir, recursive);
    } catch (FileNotFoundException fnfe) {
      LOG.info("No directory to abort {}", pendingDir);
      return MaybeIOE.NONE;
    }
    MaybeIOE outcome = MaybeIOE.NONE;
    if (!pendingFiles.hasNext()) {
      LOG.debug("No files to abort under {}", pendingDir);
    }
    while (pendingFiles.hasNext()) {
      Path pendingFile = pendingFiles.next().getPath();
      if (pendingFile.getName().endsWith(PENDING_SUFFIX)) {
        try {
          abortSingleCommit(SinglePendingCommit.load(fs, pendingFile));
        } catch (FileNotFoundException e) {
          LOG.debug("listed file already deleted: {}", pendingFile);
        } catch (IOException | IllegalArgumentException e) {
          // MaybeIOE does not override equals, so this is an identity check that stays true only
          // until the first failure is stored.
          if (MaybeIOE.NONE.equals(outcome)) {
            outcome = new MaybeIOE(makeIOE(pendingFile.toString(), e));
          }
        } finally {
          // Runs in finally, so each record is deleted after its abort attempt, whether or not the
          // attempt succeeded.
          JindoCommitUtils.deleteQuietly(fs, pendingFile, false);
        }
      }
    }
    // Releases the listing iterator once iteration has finished.
    CommitUtils.cleanupRemoteIterator(LOG, pendingFiles);
    return outcome;
  }

  /**
   * List files.
   * <p>
   * This entry point can be overridden by subclasses.
   *
   * @param path path to list
   * @param recursive whether to recurse down
   * @return an iterator over the listing.
   * @throws IOException any failure.
   */
  protected RemoteIterator<LocatedFileStatus> ls(Path path, boolean recursive) throws IOException {
    return fs.listFiles(path, recursive);
  }

  public JdoMpuListPartReply listPendingUploadsUnderPath(Path dest) throws IOException {
    return objectClient.listMultipartUploads(dest);
  }

  public void deleteSuccessMarker(Path outputPath) throws IOException {
    // Non-recursive delete of outputPath/_SUCCESS; the boolean returned by delete is not checked.
    fs.delete(new Path(outputPath, "_SUCCESS"), false);
  }

  public void createSuccessMarker(Path outputPath, SuccessData successData) throws IOException {
    Preconditions.checkArgument(outputPath != null, "null outputPath");
    Configuration conf = fs.getConf();
    // Before the marker is saved, the committer type configured for this scheme is recorded in it
    // as a diagnostic under that scheme's committer key.
    String committerConfKey = JindoInnerCommitterFactory.getCommitterConfigKey(fs.getScheme());
    successData.addDiagnostic(committerConfKey,
        JindoInnerCommitterFactory.getCommitterType(conf, fs.getScheme()).trim());
    Path markerPath = new Path(outputPath, "_SUCCESS");
    LOG.debug("Touching success marker for job {}: {}", markerPath, successData);
    try (DurationInfo ignored =
        new DurationInfo(LOG, "Writing success file %s", markerPath)) {
      successData.save(fs, markerPath, true);
    }
  }

  /**
   * A holder for an optional IOException; {@code maybeRethrow()} throws it if one is set.
   */
  public static class MaybeIOE {

    /**
     * Null means no failure occurred.
     */
    private final IOException exception;

    public static final MaybeIOE NONE = new MaybeIOE(null);

    public MaybeIOE(IOException exception) {
      this.exception = exception;
    }

    public IOException getException() {
      return exception;
    }

    public boolean hasException() {
      return exception != null;
    }

    public void maybeRethrow() throws IOException {
      if (exception != null) {
        throw exception;
      }
    }

    @Override
    public String toString() {
      final StringBuilder sb = new StringBuilder("MaybeIOE{");
      sb.append(hasException() ? exception : "");
      sb.append('}');
      return sb.toString();
    }

    /**
     * Returns the shared NONE for null, so of(null) and NONE are the same instance.
     */
    public static MaybeIOE of(IOException ex) {
      return ex != null ? new MaybeIOE(ex) : NONE;
    }
  }

  /**
   * Revert the commit by deleting the file.
   * @param commit commit whose uploaded file should be deleted.
   * @throws IOException failure to delete.
   */
  public void revertCommit(SinglePendingCommit commit) throws IOException {
    LOG.info("Revert {}", commit);
    // Non-recursive delete of the destination object; the returned boolean is not checked.
    fs.delete(commit.destinationPath(), false);
  }

}
