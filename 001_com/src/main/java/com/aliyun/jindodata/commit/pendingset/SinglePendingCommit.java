package com.aliyun.jindodata.commit.pendingset;

import com.aliyun.jindodata.commit.util.PathCommitException;

import java.io.IOException;
import java.util.List;

import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.util.JsonSerialization;

/**
 * One uncommitted multipart upload, as the magic output stream saves it in a .pending file (JSON):
 * the final destination, the upload id and the etags of its parts in part order. Committing
 * completes the upload at the destination.
 */
public class SinglePendingCommit {

  private static final JsonSerialization<SinglePendingCommit> SERIALIZER =
      new JsonSerialization<>(SinglePendingCommit.class, false, true);

  protected String filename;
  protected String uri;
  protected String destinationKey;
  protected String bucket;
  protected String uploadId;
  protected String checksum;
  protected String text;
  protected long length;
  protected List<String> etags;
  protected long created;
  protected long saved;
  protected String date;
  protected String jobId;
  protected String taskId;

  /**
   * Reads and validates a .pending file; the commit remembers the file as its filename.
   */
  public static SinglePendingCommit load(FileSystem fs, Path path) throws IOException {
    SinglePendingCommit commit = SERIALIZER.load(fs, path);
    commit.filename = path.toString();
    commit.validate();
    return commit;
  }

  /**
   * Fails unless there is a destination, an upload id, a part list and a length of at least 0.
   */
  public void validate() throws IOException {
    if (destinationKey == null || destinationKey.isEmpty() || uploadId == null
        || uploadId.isEmpty() || etags == null || length < 0) {
      throw new PathCommitException(String.valueOf(filename), "Invalid commit data: destination="
          + (uri != null ? uri : destinationKey) + ", uploadId=" + uploadId + ", length=" + length,
          null);
    }
  }

  /**
   * The full URI of the destination when it was saved, otherwise the destination key.
   */
  public Path destinationPath() {
    return new Path(uri != null ? uri : destinationKey);
  }

  public String getFilename() {
    return filename;
  }

  public String getUri() {
    return uri;
  }

  public String getDestinationKey() {
    return destinationKey;
  }

  public String getBucket() {
    return bucket;
  }

  public String getUploadId() {
    return uploadId;
  }

  public String getChecksum() {
    return checksum;
  }

  public String getText() {
    return text;
  }

  public long getLength() {
    return length;
  }

  public List<String> getEtags() {
    return etags;
  }

  public long getCreated() {
    return created;
  }

  public long getSaved() {
    return saved;
  }

  public String getDate() {
    return date;
  }

  public String getJobId() {
    return jobId;
  }

  public void setJobId(String jobId) {
    this.jobId = jobId;
  }

  public String getTaskId() {
    return taskId;
  }

  public void setTaskId(String taskId) {
    this.taskId = taskId;
  }

  @Override
  public String toString() {
    return "SinglePendingCommit{destination=" + destinationPath() + ", uploadId=" + uploadId
        + ", parts=" + (etags == null ? 0 : etags.size()) + ", length=" + length
        + ", filename=" + filename + '}';
  }
}
