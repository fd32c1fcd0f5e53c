package com.aliyun.jindodata.commit;

import static com.aliyun.jindodata.common.JindoConstant.PENDINGSET_SUFFIX;

import com.aliyun.jindodata.api.spec.protos.JdoObjectUploadInfo;
import com.aliyun.jindodata.commit.impl.CommitOperations;
import com.aliyun.jindodata.commit.pendingset.PendingSet;
import com.aliyun.jindodata.commit.pendingset.SinglePendingCommit;
import com.aliyun.jindodata.commit.pendingset.SuccessData;
import com.aliyun.jindodata.commit.util.CommitUtilsWithMR;
import com.aliyun.jindodata.commit.util.JindoCommitUtils;
import com.aliyun.jindodata.commit.util.PathCommitException;
import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.fb.JindoBufferFactory;
import com.aliyun.jindodata.store.JindoMpuStore;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.math3.util.Pair;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.LocatedFileStatus;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.mapreduce.JobContext;
import org.apache.hadoop.mapreduce.JobID;
import org.apache.hadoop.mapreduce.JobStatus;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.hadoop.mapreduce.lib.output.FileOutputCommitter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Committer for outputs on a store with multipart upload, where nothing is renamed. A task attempt
 * writes under __magic/job-UUID/tasks/ATTEMPT/__base in the output path: each file is uploaded to
 * its final destination but not completed, and its parts are saved in a .pending file beside it.
 * The task commit gathers the attempt's .pending files into TASK.pendingset in the job directory;
 * the job commit completes every upload listed there, writes _SUCCESS and removes the job
 * directory.
 */
public class JindoMagicCommitter extends FileOutputCommitter {
  private static final Logger LOG = LoggerFactory.getLogger(JindoMagicCommitter.class);

  /** The job UUID Spark sets for a write, the same in the driver and in every task. */
  public static final String SPARK_WRITE_UUID = "spark.sql.sources.writeJobUUID";
  /** A job UUID given by the application. */
  public static final String COMMITTER_UUID = "fs.jdo.committer.uuid";

  /** Where the job UUID came from. */
  public enum JobUUIDSource { SparkWriteUUID, CommitterUUIDProperty, JobID }

  private final JindoHadoopSystem fs;
  private final Path outputPath;
  private final CommitOperations commitOperations;
  private final JindoMpuStore objectStore;
  private final String jobUUID;
  private final Path workPath;

  public JindoMagicCommitter(Path outputPath, TaskAttemptContext context) throws IOException {
    this(outputPath, (JobContext) context);
  }

  public JindoMagicCommitter(Path outputPath, JobContext context) throws IOException {
    super(outputPath, context);
    FileSystem fileSystem = outputPath.getFileSystem(context.getConfiguration());
    if (!JindoCommitUtils.supportMagicCommit(fileSystem, outputPath)) {
      throw new PathCommitException(outputPath.toString(), "magic commit is not supported", null);
    }
    this.fs = (JindoHadoopSystem) fileSystem;
    this.outputPath = fs.makeQualified(outputPath);
    this.commitOperations = new CommitOperations(fs, this.outputPath);
    this.objectStore = JindoCommitUtils.getJindoObjectStore(fs, this.outputPath);
    this.jobUUID = buildJobUUID(context.getConfiguration(), context.getJobID()).getKey();
    this.workPath = context instanceof TaskAttemptContext
        ? getTaskAttemptPath((TaskAttemptContext) context) : null;
  }

  /**
   * The job UUID, the same for the job and all its tasks: Spark's write UUID if set, else
   * fs.jdo.committer.uuid if set, else the job ID.
   */
  public static Pair<String, JobUUIDSource> buildJobUUID(Configuration conf, JobID jobId) {
    String sparkUUID = conf.getTrimmed(SPARK_WRITE_UUID, "");
    if (!sparkUUID.isEmpty()) {
      return new Pair<>(sparkUUID, JobUUIDSource.SparkWriteUUID);
    }
    String committerUUID = conf.getTrimmed(COMMITTER_UUID, "");
    if (!committerUUID.isEmpty()) {
      return new Pair<>(committerUUID, JobUUIDSource.CommitterUUIDProperty);
    }
    return new Pair<>(jobId.toString(), JobUUIDSource.JobID);
  }

  public Path getJobPath() {
    return CommitUtilsWithMR.getMagicJobPath(jobUUID, outputPath);
  }

  @Override
  public Path getTaskAttemptPath(TaskAttemptContext context) {
    return CommitUtilsWithMR.getMagicTaskAttemptPath(context, jobUUID, outputPath);
  }

  /**
   * The attempt's directory under __magic when built for a task attempt, otherwise null.
   */
  @Override
  public Path getWorkPath() {
    return workPath;
  }

  @Override
  public void setupJob(JobContext context) throws IOException {
    fs.mkdirs(getJobPath());
  }

  @Override
  public boolean needsTaskCommit(TaskAttemptContext context, Path taskAttemptPath) throws IOException {
    return fs.exists(taskAttemptPath != null ? taskAttemptPath : getTaskAttemptPath(context));
  }

  /**
   * If a .pending file of the attempt cannot be read, the attempt is aborted and the task fails.
   */
  @Override
  public void commitTask(TaskAttemptContext context, Path taskAttemptPath) throws IOException {
    Path attemptPath = taskAttemptPath != null ? taskAttemptPath : getTaskAttemptPath(context);
    PendingSet pendingSet = new PendingSet(0);
    if (fs.exists(attemptPath)) {
      Pair<PendingSet, List<Pair<LocatedFileStatus, IOException>>> loaded =
          commitOperations.loadSinglePendingCommits(attemptPath, true);
      if (!loaded.getValue().isEmpty()) {
        abortTask(context, attemptPath);
        throw loaded.getValue().get(0).getValue();
      }
      pendingSet = loaded.getKey();
    }
    String taskId = String.valueOf(context.getTaskAttemptID().getTaskID());
    pendingSet.setJobId(jobUUID);
    for (SinglePendingCommit commit : pendingSet.getCommits()) {
      commit.setJobId(jobUUID);
      commit.setTaskId(taskId);
    }
    LOG.info("Task {} has {} pending commit(s)", taskId, pendingSet.getCommits().size());
    putObject(new Path(getJobPath(), taskId + PENDINGSET_SUFFIX), pendingSet.toBytes());
    JindoCommitUtils.deleteQuietly(fs, attemptPath, true);
  }

  @Override
  public void abortTask(TaskAttemptContext context, Path taskAttemptPath) throws IOException {
    Path attemptPath = taskAttemptPath != null ? taskAttemptPath : getTaskAttemptPath(context);
    try {
      commitOperations.abortAllSinglePendingCommits(attemptPath, true).maybeRethrow();
    } finally {
      JindoCommitUtils.deleteQuietly(fs, attemptPath, true);
    }
  }

  /**
   * On a failure the files already committed are deleted and the other uploads aborted.
   */
  @Override
  public void commitJob(JobContext context) throws IOException {
    List<SinglePendingCommit> commits = loadPendingSets();
    int committed = 0;
    try {
      for (; committed < commits.size(); committed++) {
        commitOperations.commitOrFail(commits.get(committed));
      }
    } catch (IOException e) {
      for (int i = 0; i < commits.size(); i++) {
        try {
          if (i < committed) {
            commitOperations.revertCommit(commits.get(i));
          } else {
            commitOperations.abortSingleCommit(commits.get(i));
          }
        } catch (IOException ex) {
          LOG.warn("Failed to undo {}", commits.get(i), ex);
        }
      }
      throw e;
    }
    if (context.getConfiguration().getBoolean(SUCCESSFUL_JOB_OUTPUT_DIR_MARKER, true)) {
      SuccessData successData = new SuccessData();
      successData.setCommitter(getClass().getSimpleName());
      successData.setJobId(jobUUID);
      for (SinglePendingCommit commit : commits) {
        successData.getFilenames().add(commit.getDestinationKey());
      }
      commitOperations.createSuccessMarker(outputPath, successData);
    }
    cleanupJob(context);
  }

  @Override
  public void abortJob(JobContext context, JobStatus.State state) throws IOException {
    try {
      for (SinglePendingCommit commit : loadPendingSets()) {
        try {
          commitOperations.abortSingleCommit(commit);
        } catch (IOException e) {
          LOG.warn("Failed to abort {}", commit, e);
        }
      }
      commitOperations.abortAllSinglePendingCommits(getJobPath(), true);
      // Uploads no .pending file names, e.g. of a task that died while writing.
      for (JdoObjectUploadInfo upload
          : commitOperations.listPendingUploadsUnderPath(outputPath).getUploadList().getUploads()) {
        try {
          commitOperations.abortMultipartCommit(new Path(upload.getKey()), upload.getUploadId());
        } catch (IOException e) {
          LOG.warn("Failed to abort upload {} of {}", upload.getUploadId(), upload.getKey(), e);
        }
      }
    } finally {
      cleanupJob(context);
    }
  }

  /**
   * Deletes the job directory, and __magic too once no other job uses it.
   */
  @Override
  public void cleanupJob(JobContext context) throws IOException {
    JindoCommitUtils.deleteQuietly(fs, getJobPath(), true);
    Path magicPath = getJobPath().getParent();
    try {
      if (fs.listStatus(magicPath).length == 0) {
        fs.delete(magicPath, false);
      }
    } catch (IOException e) {
      LOG.debug("Failed to delete {}", magicPath, e);
    }
  }

  @Override
  public boolean isRecoverySupported() {
    return false;
  }

  private List<SinglePendingCommit> loadPendingSets() throws IOException {
    List<SinglePendingCommit> commits = new ArrayList<>();
    if (fs.exists(getJobPath())) {
      for (LocatedFileStatus status : JindoCommitUtils.listAndFilter(
          fs, getJobPath(), false, CommitOperations.PENDINGSET_FILTER)) {
        commits.addAll(PendingSet.load(fs, status.getPath()).getCommits());
      }
    }
    return commits;
  }

  /**
   * Writes commit data through the multipart upload store, as the magic output stream writes its
   * .pending files, since a create under __magic would start a magic upload.
   */
  private void putObject(Path path, byte[] bytes) throws IOException {
    ByteBuffer buffer = JindoBufferFactory.allocateBuffer(bytes.length);
    try {
      buffer.clear();
      buffer.put(bytes);
      buffer.flip();
      objectStore.putObject(path, buffer);
    } finally {
      JindoBufferFactory.returnBuffer(buffer);
    }
  }
}
