/*
 * Runs filesystem operations in batches through a server-side batch job, and falls back to one
 * call per path on the owning filesystem when batching is off or cannot start. The operations are
 * rename, delete, file status, content summary, directory listing and existence. Each public
 * method reads its per-scheme enabled, failover and task-size-limit settings, splits the input
 * into slices, and passes each slice to an inner method. The inner method opens a JindoBatchJob,
 * runs an iterative method and closes the job. The iterative methods send one start request
 * through a per-operation call class, page through truncated replies by job id and continuation
 * token, and map each task's error code into a JindoBatchJobResult in input order. The streaming
 * listing instead uses an inner iterator that keeps a task-number and file-name cursor, so entries
 * repeated across pages are dropped.
 */
package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoFileStatusResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetBatchJobResultRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetContentSummaryBatchReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetContentSummaryBatchRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetContentSummaryBatchResultInfo;
import com.aliyun.jindodata.api.spec.protos.JdoGetContentSummaryBatchTaskInfo;
import com.aliyun.jindodata.api.spec.protos.JdoGetContentSummaryBatchTaskInfoList;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileStatusBatchReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileStatusBatchRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileStatusBatchResultInfo;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileStatusBatchTaskInfo;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileStatusBatchTaskInfoList;
import com.aliyun.jindodata.api.spec.protos.JdoListDirBatchReply;
import com.aliyun.jindodata.api.spec.protos.JdoListDirBatchRequest;
import com.aliyun.jindodata.api.spec.protos.JdoListDirBatchResultInfo;
import com.aliyun.jindodata.api.spec.protos.JdoListDirBatchTaskInfo;
import com.aliyun.jindodata.api.spec.protos.JdoListDirBatchTaskInfoList;
import com.aliyun.jindodata.api.spec.protos.JdoRemoveBatchReply;
import com.aliyun.jindodata.api.spec.protos.JdoRemoveBatchRequest;
import com.aliyun.jindodata.api.spec.protos.JdoRemoveBatchResultInfo;
import com.aliyun.jindodata.api.spec.protos.JdoRemoveBatchTaskInfo;
import com.aliyun.jindodata.api.spec.protos.JdoRemoveBatchTaskInfoList;
import com.aliyun.jindodata.api.spec.protos.JdoRenameBatchReply;
import com.aliyun.jindodata.api.spec.protos.JdoRenameBatchRequest;
import com.aliyun.jindodata.api.spec.protos.JdoRenameBatchResultInfo;
import com.aliyun.jindodata.api.spec.protos.JdoRenameBatchTaskInfo;
import com.aliyun.jindodata.api.spec.protos.JdoRenameBatchTaskInfoList;
import com.aliyun.jindodata.call.JindoApiCall;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.common.JindoBatchJob;
import com.aliyun.jindodata.common.JindoListFilter;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.google.common.base.Preconditions;
import com.aliyun.jindodata.store.JindoBatchJobStore;
import com.aliyun.jindodata.types.JindoBatchJobResult;
import com.aliyun.jindodata.types.JindoHadoopFileStatus;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.FileAlreadyExistsException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Queue;
import java.util.Set;

import org.apache.hadoop.fs.BlockLocation;
import org.apache.hadoop.fs.ContentSummary;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.LocatedFileStatus;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.PathFilter;
import org.apache.hadoop.fs.RemoteIterator;
import org.apache.hadoop.security.AccessControlException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each public batch operation delegates to a private inner method and an iterative method.
 * coreContext supplies the configuration, the filesystem reference fsRef whose scheme names the
 * config keys, and the target of the per-path fallback calls.
 */
public class JindoBatchJobStoreImpl extends JindoStoreImplBase implements JindoBatchJobStore {
  private static final Logger LOG = LoggerFactory.getLogger(JindoBatchJobStoreImpl.class);

  public JindoBatchJobStoreImpl(JindoCoreContext coreContext) {
    super(coreContext);
  }

  @Override
  public List<JindoBatchJobResult<Boolean>> renameBatch(List<Path> srcList, List<Path> dstList)
      throws IOException {
    // Pairs are matched by index, and both lists are sliced at the same offsets below, so equal
    // sizes are required before any slicing.
    Preconditions.checkArgument(srcList.size() == dstList.size(),
        "srcList and dstList must have the same size");
    // Keys are built from the filesystem scheme; for a scheme x this reads
    // fs.x.batch.job.rename.enabled. Batching is off by default, failover is on by default, and a
    // slice holds at most 1000 tasks unless configured otherwise.
    boolean enabled = coreContext.conf.getBoolean(
        "fs." + coreContext.fsRef.getScheme() + ".batch.job.rename.enabled", false);
    boolean failover = coreContext.conf.getBoolean(
        "fs." + coreContext.fsRef.getScheme() + ".batch.job.rename.failover", true);
    int batchSize = coreContext.conf.getInt(
        "fs." + coreContext.fsRef.getScheme() + ".batch.job.rename.task-size-limit", 1000);
    // split input arguments to avoid too big request
    List<JindoBatchJobResult<Boolean>> resultList = new ArrayList<>(srcList.size());
    // Ceiling division: for 2500 pairs and a limit of 1000, (2499)/1000+1 = 3 slices, covering
    // [0,1000), [1000,2000) and [2000,2500).
    int batchNum = (srcList.size() - 1) / batchSize + 1;
    for (int i = 0; i < batchNum; i++) {
      int start = i * batchSize;
      int end = Math.min((i + 1) * batchSize, srcList.size());
      // Slices are processed one after another and their results are appended in order, so result
      // i always belongs to srcList i. The subList views passed down are copied by the call
      // constructors before use.
      resultList.addAll(
          renameBatchInner(srcList.subList(start, end), dstList.subList(start, end), enabled,
              failover));
    }
    return resultList;
  }

  @Override
  public List<JindoBatchJobResult<Boolean>> deleteBatch(List<Path> pathList, boolean recursive)
      throws IOException {
    // The same enabled, failover and task-size-limit triple as rename, read under the remove key
    // prefix. The recursive flag applies to every path in every slice.
    boolean enabled = coreContext.conf.getBoolean(
        "fs." + coreContext.fsRef.getScheme() + ".batch.job.remove.enabled", false);
    boolean failover = coreContext.conf.getBoolean(
        "fs." + coreContext.fsRef.getScheme() + ".batch.job.remove.failover", true);
    int batchSize = coreContext.conf.getInt(
        "fs." + coreContext.fsRef.getScheme() + ".batch.job.remove.task-size-limit", 1000);
    // split input arguments to avoid too big request
    List<JindoBatchJobResult<Boolean>> resultList = new ArrayList<>(pathList.size());
    // Same ceiling-division slicing as renameBatch; a slice's results keep the input order of its
    // paths.
    int batchNum = (pathList.size() - 1) / batchSize + 1;
    for (int i = 0; i < batchNum; i++) {
      int start = i * batchSize;
      int end = Math.min((i + 1) * batchSize, pathList.size());
      resultList.addAll(
          deleteBatchInner(pathList.subList(start, end), recursive, enabled, failover));
    }
    return resultList;
  }

  @Override
  public List<JindoBatchJobResult<FileStatus>> getFileStatusBatch(List<Path> pathList)
      throws IOException {
    // Keys use the get-file-info prefix. existsBatch reuses this method, so these settings also
    // govern existence checks.
    boolean enabled = coreContext.conf.getBoolean(
        "fs." + coreContext.fsRef.getScheme() + ".batch.job.get-file-info.enabled", false);
    boolean failover = coreContext.conf.getBoolean(
        "fs." + coreContext.fsRef.getScheme() + ".batch.job.get-file-info.failover", true);
    int batchSize = coreContext.conf.getInt(
        "fs." + coreContext.fsRef.getScheme() + ".batch.job.get-file-info.task-size-limit", 1000);
    // split input arguments to avoid too big request
    List<JindoBatchJobResult<FileStatus>> resultList = new ArrayList<>(pathList.size());
    int batchNum = (pathList.size() - 1) / batchSize + 1;
    for (int i = 0; i < batchNum; i++) {
      int start = i * batchSize;
      int end = Math.min((i + 1) * batchSize, pathList.size());
      resultList.addAll(getFileStatusBatchInner(pathList.subList(start, end), enabled, failover));
    }
    return resultList;
  }

  @Override
  public List<JindoBatchJobResult<ContentSummary>> getContentSummaryBatch(List<Path> pathList)
      throws IOException {
    // Content summaries default to 100 tasks per slice rather than 1000, so a request of 250 paths
    // becomes 3 slices of 100, 100 and 50.
    boolean enabled = coreContext.conf.getBoolean(
        "fs." + coreContext.fsRef.getScheme() + ".batch.job.get-content-summary.enabled", false);
    boolean failover = coreContext.conf.getBoolean(
        "fs." + coreContext.fsRef.getScheme() + ".batch.job.get-content-summary.failover", true);
    int batchSize = coreContext.conf.getInt(
        "fs." + coreContext.fsRef.getScheme() + ".batch.job.get-content-summary.task-size-limit",
        100);
    // split input arguments to avoid too big request
    List<JindoBatchJobResult<ContentSummary>> resultList = new ArrayList<>(pathList.size());
    int batchNum = (pathList.size() - 1) / batchSize + 1;
    for (int i = 0; i < batchNum; i++) {
      int start = i * batchSize;
      int end = Math.min((i + 1) * batchSize, pathList.size());
      resultList.addAll(
          getContentSummaryBatchInner(pathList.subList(start, end), enabled, failover));
    }
    return resultList;
  }

  @Override
  public List<JindoBatchJobResult<FileStatus[]>> listStatusBatch(List<Path> pathList)
      throws IOException {
    // listStatusBatch and listLocatedStatusBatch read the same list-directory keys, so one setting
    // switches batching for both.
    boolean enabled = coreContext.conf.getBoolean(
        "fs." + coreContext.fsRef.getScheme() + ".batch.job.list-directory.enabled", false);
    boolean failover = coreContext.conf.getBoolean(
        "fs." + coreContext.fsRef.getScheme() + ".batch.job.list-directory.failover", true);
    int batchSize = coreContext.conf.getInt(
        "fs." + coreContext.fsRef.getScheme() + ".batch.job.list-directory.task-size-limit", 100);
    // split input arguments to avoid too big request
    List<JindoBatchJobResult<FileStatus[]>> resultList = new ArrayList<>(pathList.size());
    int batchNum = (pathList.size() - 1) / batchSize + 1;
    for (int i = 0; i < batchNum; i++) {
      int start = i * batchSize;
      int end = Math.min((i + 1) * batchSize, pathList.size());
      // needLocation is false here, so the batch request asks for no block locations and the
      // results are plain statuses.
      resultList.addAll(
          listStatusBatchInner(pathList.subList(start, end), false, enabled, failover));
    }
    return resultList;
  }

  @Override
  public RemoteIterator<LocatedFileStatus> listLocatedStatusBatch(List<Path> pathList,
      PathFilter filter) throws IOException {
    // Same list-directory settings as listStatusBatch.
    boolean enabled = coreContext.conf.getBoolean(
        "fs." + coreContext.fsRef.getScheme() + ".batch.job.list-directory.enabled", false);
    boolean failover = coreContext.conf.getBoolean(
        "fs." + coreContext.fsRef.getScheme() + ".batch.job.list-directory.failover", true);
    int batchSize = coreContext.conf.getInt(
        "fs." + coreContext.fsRef.getScheme() + ".batch.job.list-directory.task-size-limit", 100);
    // split input arguments to avoid too big request
    Queue<List<Path>> pathListBatch = new LinkedList<>();
    int batchNum = (pathList.size() - 1) / batchSize + 1;
    for (int i = 0; i < batchNum; i++) {
      int start = i * batchSize;
      int end = Math.min((i + 1) * batchSize, pathList.size());
      pathListBatch.add(pathList.subList(start, end));
    }
    return new RemoteIterator<LocatedFileStatus>() {
      // The first slice's listing starts as soon as this iterator object is created, so a failure
      // there surfaces from listLocatedStatusBatch itself, not from hasNext.
      private RemoteIterator<LocatedFileStatus> iter = listLocatedStatusBatchInner(
          pathListBatch.poll(), filter, enabled, failover);

      @Override
      public boolean hasNext() throws IOException {
        // Slices that produce no entries, for example a slice of empty directories, are skipped
        // until one yields an entry or the queue runs out.
        while (!iter.hasNext() && !pathListBatch.isEmpty()) {
          // move to next batch
          iter = listLocatedStatusBatchInner(pathListBatch.poll(), filter, enabled, failover);
        }
        return iter.hasNext();
      }

      @Override
      public LocatedFileStatus next() throws IOException {
        // Advancing is left to hasNext, so next works correctly whether or not the caller called
        // hasNext first.
        if (!hasNext()) {
          throw new NoSuchElementException("No more entry under path list");
        }
        return iter.next();
      }
    };
  }

  @Override
  public List<Boolean> existsBatch(List<Path> pathList)
      throws IOException {
    // Existence is derived from file status, so it shares that operation's config keys, slicing
    // and fallback behaviour.
    List<JindoBatchJobResult<FileStatus>> fileStatusResultList = getFileStatusBatch(pathList);
    List<Boolean> resultList = new ArrayList<>(pathList.size());
    for (JindoBatchJobResult<FileStatus> fileStatusResult : fileStatusResultList) {
      try {
        // A non-null status counts as present, and a null status as absent.
        resultList.add(fileStatusResult.get() != null);
      } catch (FileNotFoundException ignored) {
        resultList.add(false);
      }
    }
    return resultList;
  }

  /**
   * Runs one slice of renames through a batch job when enabled. A start failure the server reports
   * with a recognized message either triggers per-pair fallback or is rethrown, depending on
   * failover.
   */
  private List<JindoBatchJobResult<Boolean>> renameBatchInner(List<Path> srcList, List<Path> dstList,
      boolean enabled, boolean failover)
      throws IOException {
    if (enabled) {
      try {
        // A new job per slice. The finally block closes it whether the iterative call returns or
        // throws, before the failover decision is made.
        JindoBatchJob job = new JindoBatchJob(coreContext, JindoBatchJob.JobType.RENAME);
        try {
          job.init();
          return renameBatchIterative(job, srcList, dstList);
        } finally {
          job.close();
        }
      } catch (IOException e) {
        // Returns normally only for a start failure with a recognized message. Any other error,
        // including exhausted paging or a missing task result, is rethrown here even when failover
        // is enabled.
        checkExceptionCanFailover(e, "renameBatch");
        // With failover off even a recognized start failure is thrown, and what the caller sees is
        // the ExceptionDuringStart wrapper.
        if (!failover) {
          LOG.warn("Rename batch failed, ", e);
          throw e;
        }
        LOG.warn("Rename batch got exception and will failover to normal requests, ", e);
      }
    } else {
      LOG.warn("Rename batch not enabled, will failover to normal requests");
    }
    // Reached when batching is disabled, or when it failed to start with a recognized message and
    // failover is on. Each pair becomes its own rename, and a failure is stored as an err result
    // so the remaining pairs still run.
    List<JindoBatchJobResult<Boolean>> resultList = new ArrayList<>(srcList.size());
    for (int i = 0; i < srcList.size(); i++) {
      try {
        boolean ret = coreContext.fsRef.rename(srcList.get(i), dstList.get(i));
        resultList.add(JindoBatchJobResult.ok(ret));
      } catch (IOException e) {
        resultList.add(JindoBatchJobResult.err(e));
      }
    }
    return resultList;
  }

  /**
   * Same enable, start, failover and fallback flow as renameBatchInner, applied to deletes with
   * one recursive flag for all paths.
   */
  private List<JindoBatchJobResult<Boolean>> deleteBatchInner(List<Path> pathList, boolean recursive,
      boolean enabled, boolean failover) throws IOException {
    if (enabled) {
      try {
        JindoBatchJob job = new JindoBatchJob(coreContext, JindoBatchJob.JobType.REMOVE);
        try {
          job.init();
          return deleteBatchIterative(job, pathList, recursive);
        } finally {
          job.close();
        }
      } catch (IOException e) {
        // Only recognized start failures fall through to per-path deletes; errors raised while
        // paging or merging are rethrown.
        checkExceptionCanFailover(e, "removeBatch");
        if (!failover) {
          LOG.warn("Delete batch failed, ", e);
          throw e;
        }
        LOG.warn("Delete batch got exception and will failover to normal requests, ", e);
      }
    } else {
      LOG.warn("Delete batch not enabled, will failover to normal requests");
    }
    // Fallback: one delete per path in order. An IOException is kept as that path's err result
    // instead of stopping the loop.
    List<JindoBatchJobResult<Boolean>> resultList = new ArrayList<>(pathList.size());
    for (Path path : pathList) {
      try {
        boolean ret = coreContext.fsRef.delete(path, recursive);
        resultList.add(JindoBatchJobResult.ok(ret));
      } catch (IOException e) {
        resultList.add(JindoBatchJobResult.err(e));
      }
    }
    return resultList;
  }

  /**
   * Same flow as the other inner methods, for file status. A start failure with a recognized
   * message falls back to getFileStatus for each path when failover is on.
   */
  private List<JindoBatchJobResult<FileStatus>> getFileStatusBatchInner(List<Path> pathList, boolean enabled,
      boolean failover) throws IOException {
    if (enabled) {
      try {
        JindoBatchJob job = new JindoBatchJob(coreContext, JindoBatchJob.JobType.GET_FILE_INFO);
        try {
          job.init();
          return getFileStatusBatchIterative(job, pathList);
        } finally {
          job.close();
        }
      } catch (IOException e) {
        // Only recognized start failures can lead to per-path fallback here; later errors
        // propagate unchanged.
        checkExceptionCanFailover(e, "getFileInfoBatch");
        if (!failover) {
          LOG.warn("Get file status batch failed, ", e);
          throw e;
        }
        LOG.warn("Get file status batch got exception and will failover to normal requests, ", e);
      }
    } else {
      LOG.warn("Get file status batch not enabled, will failover to normal requests");
    }
    List<JindoBatchJobResult<FileStatus>> resultList = new ArrayList<>(pathList.size());
    for (Path path : pathList) {
      try {
        // Under the Hadoop FileSystem contract a missing path throws FileNotFoundException. It is
        // stored as an err result, which existsBatch then reports as false.
        FileStatus ret = coreContext.fsRef.getFileStatus(path);
        resultList.add(JindoBatchJobResult.ok(ret));
      } catch (IOException e) {
        resultList.add(JindoBatchJobResult.err(e));
      }
    }
    return resultList;
  }

  /**
   * Same flow for content summaries; the fallback calls getContentSummary once per path.
   */
  private List<JindoBatchJobResult<ContentSummary>> getContentSummaryBatchInner(List<Path> pathList,
      boolean enabled, boolean failover) throws IOException {
    if (enabled) {
      try {
        JindoBatchJob job = new JindoBatchJob(coreContext, JindoBatchJob.JobType.GET_CONTENT_SUMMARY);
        try {
          job.init();
          return getContentSummaryBatchIterative(job, pathList);
        } finally {
          job.close();
        }
      } catch (IOException e) {
        // Only recognized start failures reach the per-path content summary fallback below.
        checkExceptionCanFailover(e, "getContentSummaryBatch");
        if (!failover) {
          LOG.warn("Get content summary batch failed, ", e);
          throw e;
        }
        LOG.warn("Get content summary batch got exception and will failover to normal requests, ", e);
      }
    } else {
      LOG.warn("Get content summary batch not enabled, will failover to normal requests");
    }
    List<JindoBatchJobResult<ContentSummary>> resultList = new ArrayList<>(pathList.size());
    for (Path path : pathList) {
      try {
        ContentSummary ret = coreContext.fsRef.getContentSummary(path);
        resultList.add(JindoBatchJobResult.ok(ret));
      } catch (IOException e) {
        resultList.add(JindoBatchJobResult.err(e));
      }
    }
    return resultList;
  }

  /**
   * needLocation only affects the batch request. The per-path fallback calls listStatus, which
   * takes no such option.
   */
  private List<JindoBatchJobResult<FileStatus[]>> listStatusBatchInner(List<Path> pathList,
      boolean needLocation, boolean enabled, boolean failover) throws IOException {
    if (enabled) {
      try {
        JindoBatchJob job = new JindoBatchJob(coreContext, JindoBatchJob.JobType.LIST_DIRECTORY);
        try {
          job.init();
          return listStatusBatchIterative(job, pathList, needLocation);
        } finally {
          job.close();
        }
      } catch (IOException e) {
        // Failures after a successful start, such as a task result missing from the merged
        // replies, are rethrown here.
        checkExceptionCanFailover(e, "listDirectoryBatch");
        if (!failover) {
          LOG.warn("List status batch failed, ", e);
          throw e;
        }
        LOG.warn("List status batch got exception and will failover to normal requests, ", e);
      }
    } else {
      LOG.warn("List status batch not enabled, will failover to normal requests");
    }
    List<JindoBatchJobResult<FileStatus[]>> resultList = new ArrayList<>(pathList.size());
    for (Path path : pathList) {
      try {
        // Fallback lists each directory separately; a failed listing becomes that path's err
        // result.
        FileStatus[] ret = coreContext.fsRef.listStatus(path);
        resultList.add(JindoBatchJobResult.ok(ret));
      } catch (IOException e) {
        resultList.add(JindoBatchJobResult.err(e));
      }
    }
    return resultList;
  }

  /**
   * Returns an iterator over one slice. It streams batch-job pages when enabled and can start, and
   * otherwise chains listLocatedStatus over each path in turn.
   */
  public RemoteIterator<LocatedFileStatus> listLocatedStatusBatchInner(List<Path> pathList,
      PathFilter filter, boolean enabled, boolean failover) throws IOException {
    if (enabled) {
      try {
        // Built with needLocation true, so every entry it yields is a LocatedFileStatus; the cast
        // in next relies on this.
        JindoBatchJobListRemoteIterator iter = new JindoBatchJobListRemoteIterator(pathList, true,
            filter);
        try {
          // init starts the job and parses the first reply, so the first page's errors surface
          // here rather than in hasNext.
          iter.init();
          return new RemoteIterator<LocatedFileStatus>() {
            @Override
            public boolean hasNext()
                throws IOException {
              return iter.hasNext();
            }

            @Override
            public LocatedFileStatus next()
                throws IOException {
              // The cast holds because the inner iterator was created with needLocation true and
              // wraps every accepted status in makeLocatedFileStatus.
              return (LocatedFileStatus) iter.next();
            }
          };
        } catch (IOException e) {
          // The iterator owns its job, so a failed init closes it before the outer catch decides
          // whether to fall back.
          iter.close();
          throw e;
        }
      } catch (IOException e) {
        // A failed first page is a plain IOException rather than ExceptionDuringStart, so it is
        // rethrown; only recognized failures from job.start can fall back.
        checkExceptionCanFailover(e, "listDirectoryBatch");
        if (!failover) {
          LOG.warn("List status batch iterator failed, ", e);
          throw e;
        }
        LOG.warn("List status batch iterator got exception and will failover to normal requests, ",
            e);
      }
    } else {
      LOG.warn("List status batch iterator not enabled, will failover to normal requests");
    }
    // Fallback iterator: one listLocatedStatus per path, consumed in input order.
    return new RemoteIterator<LocatedFileStatus>() {
      // Paths are copied into a queue so that polling consumes the copy and never the caller's
      // list.
      final Queue<Path> pathQueue = new LinkedList<>(pathList);
      // The first path is listed as soon as the iterator is constructed, so an error for it is
      // thrown from listLocatedStatusBatchInner itself.
      RemoteIterator<LocatedFileStatus> iter =
          coreContext.fsRef.listLocatedStatus(pathQueue.poll(), filter);

      @Override
      public boolean hasNext() throws IOException {
        // Paths whose listing is empty are skipped until a path yields an entry or the queue is
        // empty.
        while (!iter.hasNext() && !pathQueue.isEmpty()) {
          // move to next path
          iter = coreContext.fsRef.listLocatedStatus(pathQueue.poll(), filter);
        }
        return iter.hasNext();
      }

      @Override
      public LocatedFileStatus next() throws IOException {
        if (!hasNext()) {
          throw new NoSuchElementException("No more entry under path list");
        }
        return iter.next();
      }
    };
  }

  /**
   * Decides whether a batch failure may fall back to per-path calls. It returns only for
   * recognized start failures and rethrows everything else unchanged.
   */
  private void checkExceptionCanFailover(IOException e, String methodName) throws IOException {
    // Only the call classes' execute methods create ExceptionDuringStart, and only around
    // job.start. Errors from paging calls or result merging therefore never qualify.
    if (e instanceof ExceptionDuringStart) {
      IOException innerException = ((ExceptionDuringStart) e).error;
      String message = innerException.getMessage();
      // Matching is by substring of the inner exception's message, and a null message never
      // qualifies. For methodName renameBatch the last pattern reads "Invalid argument: Request
      // type renameBatch not found".
      if (message != null && (message.contains("BatchJobNotEnabled")
          || message.contains("BatchJobTooMany") || message.contains("BatchJobTasksTooMany")
          || message.contains("BatchJobServiceUnavailable") || message.contains(
          "BatchJobUnavailable") || message.contains(
          "Invalid argument: Request type " + methodName + " not found"))) {
        return;
      }
    }
    // Unrecognized failures keep their original type and are thrown unchanged to the inner method,
    // which then rethrows them too.
    throw e;
  }

  /**
   * Starts the rename job, collects every page of replies, and merges the per-task results back
   * into input order. Any gap in the results fails the whole slice.
   */
  private List<JindoBatchJobResult<Boolean>> renameBatchIterative(JindoBatchJob job,
      List<Path> srcList, List<Path> dstList) throws IOException {
    JindoBatchJob.JobType jobType = JindoBatchJob.JobType.RENAME;
    List<JdoRenameBatchReply> replyList = new ArrayList<>();
    // The constructor requires non-empty lists of equal size and stores qualified copies of the
    // paths. Because it rejects empty input, srcList.get(0) below always has an element.
    JindoRenameBatchCall call = new JindoRenameBatchCall(coreContext, srcList, dstList);
    try {
      // start and end bracket the call, and end runs in finally, so it runs even when execute
      // throws.
      call.start();
      replyList.add((JdoRenameBatchReply) call.execute(job));
    } finally {
      call.end();
    }
    // The follow-up request itself carries only job id and token. The path is qualified by the
    // result call and appears in its logStats.
    Path path = srcList.get(0); // use the first path for following general requests
    String jobId = replyList.get(0).getJobId();
    boolean truncated = replyList.get(0).getTruncated();
    String continuationToken = replyList.get(0).getNextContinuationToken();
    JdoRenameBatchReply reply;
    // Each round asks for the next page with the latest continuation token. After 1000 follow-ups,
    // which makes 1001 replies in all, a reply that is still truncated fails below.
    for (int i = 0; i < 1000 && truncated; i++) { // limit max iteration times to avoid infinite loop
      JindoGetBatchJobResultCall nextCall = new JindoGetBatchJobResultCall(coreContext,
          path, jobType, jobId, continuationToken);
      try {
        nextCall.start();
        reply = (JdoRenameBatchReply) nextCall.execute(job);
      } finally {
        nextCall.end();
      }
      replyList.add(reply);
      truncated = reply.getTruncated();
      continuationToken = reply.getNextContinuationToken();
    }
    if (truncated) {
      // This is a plain IOException rather than ExceptionDuringStart, so it propagates out of
      // renameBatch even when failover is enabled.
      throw new IOException("Batch job is still truncated after too many requests.");
    }
    // parse results separately for each request
    Map<Integer, JdoRenameBatchResultInfo> resultMap = new HashMap<>();
    for (JdoRenameBatchReply r : replyList) {
      if (r.getResultList() != null) {
        for (JdoRenameBatchResultInfo info : r.getResultList().getInfos()) {
          resultMap.put(info.getTaskNo(), info);
        }
      }
    }
    // merge results to final result for each path
    List<JindoBatchJobResult<Boolean>> resultList = new ArrayList<>(srcList.size());
    // Task numbers are read as zero-based positions in the submitted slice. Any position without
    // an entry throws IOException for the whole slice, discarding the results already merged.
    for (int taskNo = 0; taskNo < srcList.size(); taskNo++) {
      JdoRenameBatchResultInfo info = resultMap.getOrDefault(taskNo, null);
      if (info == null) {
        throw new IOException("Batch job result is missing for " + srcList.get(taskNo) + " to " + dstList.get(taskNo));
      }
      JindoBatchJobResult<Boolean> result;
      // Code 0 passes the server's boolean through. 3001 and 4105 yield ok(false), 4102
      // FileNotFoundException, and 5002 AccessControlException with the untrimmed message. Any
      // other code is wrapped as IOException around JdoException, keeping the code and the trimmed
      // message.
      switch (info.getErrCode()) {
        case 0:
          result = JindoBatchJobResult.ok(info.getResult());
          break;
        case 3001:
        case 4105:
          result = JindoBatchJobResult.ok(false);
          break;
        case 4102:
          result = JindoBatchJobResult.err(
              new FileNotFoundException(JdoNativeResult.trimErrMsg(info.getErrMsg())));
          break;
        case 5002:
          result = JindoBatchJobResult.err(new AccessControlException(info.getErrMsg()));
          break;
        default:
          result = JindoBatchJobResult.err(
              new IOException(
                  new JdoException(info.getErrCode(), JdoNativeResult.trimErrMsg(info.getErrMsg()))));
          break;
      }
      resultList.add(result);
    }
    return resultList;
  }

  /**
   * Same start, page and merge sequence as renameBatchIterative, using remove requests with one
   * recursive flag.
   */
  private List<JindoBatchJobResult<Boolean>> deleteBatchIterative(JindoBatchJob job,
      List<Path> pathList, boolean recursive) throws IOException {
    JindoBatchJob.JobType jobType = JindoBatchJob.JobType.REMOVE;
    List<JdoRemoveBatchReply> replyList = new ArrayList<>();
    JindoRemoveBatchCall call = new JindoRemoveBatchCall(coreContext, pathList, recursive);
    try {
      call.start();
      replyList.add((JdoRemoveBatchReply) call.execute(job));
    } finally {
      call.end();
    }
    // Only the result call's qualification and logging use this path; the follow-up request is
    // identified by job id and token.
    Path path = pathList.get(0); // use the first path for following general requests
    String jobId = replyList.get(0).getJobId();
    boolean truncated = replyList.get(0).getTruncated();
    String continuationToken = replyList.get(0).getNextContinuationToken();
    JdoRemoveBatchReply reply;
    // Bounded paging: at most 1000 follow-up requests before the truncation check below fails the
    // slice.
    for (int i = 0; i < 1000 && truncated; i++) { // limit max iteration times to avoid infinite loop
      JindoGetBatchJobResultCall nextCall = new JindoGetBatchJobResultCall(coreContext,
          path, jobType, jobId, continuationToken);
      try {
        nextCall.start();
        reply = (JdoRemoveBatchReply) nextCall.execute(job);
      } finally {
        nextCall.end();
      }
      replyList.add(reply);
      truncated = reply.getTruncated();
      continuationToken = reply.getNextContinuationToken();
    }
    if (truncated) {
      throw new IOException("Batch job is still truncated after too many requests.");
    }
    // parse results separately for each request
    Map<Integer, JdoRemoveBatchResultInfo> resultMap = new HashMap<>();
    for (JdoRemoveBatchReply r : replyList) {
      if (r.getResultList() != null) {
        for (JdoRemoveBatchResultInfo info : r.getResultList().getInfos()) {
          resultMap.put(info.getTaskNo(), info);
        }
      }
    }
    // merge results to final result for each path
    List<JindoBatchJobResult<Boolean>> resultList = new ArrayList<>(resultMap.size());
    for (int taskNo = 0; taskNo < pathList.size(); taskNo++) {
      JdoRemoveBatchResultInfo info = resultMap.getOrDefault(taskNo, null);
      if (info == null) {
        throw new IOException("Batch job result is missing for " + pathList.get(taskNo));
      }
      JindoBatchJobResult<Boolean> result;
      // Code 0 passes the server result through and 3001 yields ok(false). 4111 becomes
      // java.nio.file.FileAlreadyExistsException and 5002 AccessControlException. Everything else
      // becomes an IOException wrapping JdoException.
      switch (info.getErrCode()) {
        case 0:
          result = JindoBatchJobResult.ok(info.getResult());
          break;
        case 3001:
          result = JindoBatchJobResult.ok(false);
          break;
        case 4111:
          result = JindoBatchJobResult.err(
              new FileAlreadyExistsException(JdoNativeResult.trimErrMsg(info.getErrMsg())));
          break;
        case 5002:
          result = JindoBatchJobResult.err(new AccessControlException(info.getErrMsg()));
          break;
        default:
          result = JindoBatchJobResult.err(
              new IOException(
                  new JdoException(info.getErrCode(), JdoNativeResult.trimErrMsg(info.getErrMsg()))));
          break;
      }
      resultList.add(result);
    }
    return resultList;
  }

  /**
   * Same paging and merge structure, producing one FileStatus or error per path in input order.
   */
  private List<JindoBatchJobResult<FileStatus>> getFileStatusBatchIterative(
      JindoBatchJob job, List<Path> pathList) throws IOException {
    JindoBatchJob.JobType jobType = JindoBatchJob.JobType.GET_FILE_INFO;
    List<JdoGetFileStatusBatchReply> replyList = new ArrayList<>();
    JindoGetFileStatusBatchCall call = new JindoGetFileStatusBatchCall(coreContext, pathList);
    try {
      call.start();
      replyList.add((JdoGetFileStatusBatchReply) call.execute(job));
    } finally {
      call.end();
    }
    // Used only by the result call for qualification and its stats line.
    Path path = pathList.get(0); // use the first path for following general requests
    String jobId = replyList.get(0).getJobId();
    boolean truncated = replyList.get(0).getTruncated();
    String continuationToken = replyList.get(0).getNextContinuationToken();
    JdoGetFileStatusBatchReply reply;
    for (int i = 0; i < 1000 && truncated; i++) { // limit max iteration times to avoid infinite loop
      JindoGetBatchJobResultCall nextCall = new JindoGetBatchJobResultCall(coreContext,
          path, jobType, jobId, continuationToken);
      try {
        nextCall.start();
        reply = (JdoGetFileStatusBatchReply) nextCall.execute(job);
      } finally {
        nextCall.end();
      }
      replyList.add(reply);
      truncated = reply.getTruncated();
      continuationToken = reply.getNextContinuationToken();
    }
    if (truncated) {
      throw new IOException("Batch job is still truncated after too many requests.");
    }
    // parse results separately for each request
    Map<Integer, JdoGetFileStatusBatchResultInfo> resultMap = new HashMap<>();
    // Null result lists are skipped; otherwise each task's info is stored by task number, last one
    // winning.
    for (JdoGetFileStatusBatchReply r : replyList) {
      if (r.getResultList() != null) {
        for (JdoGetFileStatusBatchResultInfo info : r.getResultList().getInfos()) {
          resultMap.put(info.getTaskNo(), info);
        }
      }
    }
    // merge results to final result for each path
    List<JindoBatchJobResult<FileStatus>> resultList = new ArrayList<>(resultMap.size());
    for (int taskNo = 0; taskNo < pathList.size(); taskNo++) {
      JdoGetFileStatusBatchResultInfo info = resultMap.getOrDefault(taskNo, null);
      if (info == null) {
        throw new IOException("Batch job result is missing for " + pathList.get(taskNo));
      }
      // A status is built only for code 0, from the first entry of the task's file array. It is
      // qualified through the start call, which holds the qualified request paths.
      JindoHadoopFileStatus status = null;
      if (info.getErrCode() == 0) {
        status = call.qualifyStatusResult(
            JindoUtils.convertToFs(info.getStatus().getFiles()[0], coreContext));
      }
      JindoBatchJobResult<FileStatus> result;
      switch (info.getErrCode()) {
        case 0:
          result = JindoBatchJobResult.ok(status);
          break;
        // Code 1001 splits on message text: only a message containing "uri invalid, uri: " is
        // reported as FileNotFoundException, and other 1001 messages become a generic wrapped
        // IOException.
        case 1001:
          if (info.getErrMsg() != null && info.getErrMsg().contains("uri invalid, uri: ")) {
            result = JindoBatchJobResult.err(
                new FileNotFoundException(JdoNativeResult.trimErrMsg(info.getErrMsg())));
          } else {
            result = JindoBatchJobResult.err(
                new IOException(
                    new JdoException(info.getErrCode(),
                        JdoNativeResult.trimErrMsg(info.getErrMsg()))));
          }
          break;
        // 3001 becomes FileNotFoundException, which existsBatch turns into false rather than an
        // error.
        case 3001:
          result = JindoBatchJobResult.err(
              new FileNotFoundException(JdoNativeResult.trimErrMsg(info.getErrMsg())));
          break;
        case 5002:
          result = JindoBatchJobResult.err(new AccessControlException(info.getErrMsg()));
          break;
        default:
          result = JindoBatchJobResult.err(
              new IOException(
                  new JdoException(info.getErrCode(), JdoNativeResult.trimErrMsg(info.getErrMsg()))));
          break;
      }
      resultList.add(result);
    }
    return resultList;
  }

  /**
   * Same paging and merge structure, producing one ContentSummary or error per path.
   */
  private List<JindoBatchJobResult<ContentSummary>> getContentSummaryBatchIterative(
      JindoBatchJob job, List<Path> pathList) throws IOException {
    JindoBatchJob.JobType jobType = JindoBatchJob.JobType.GET_CONTENT_SUMMARY;
    List<JdoGetContentSummaryBatchReply> replyList = new ArrayList<>();
    JindoGetContentSummaryBatchCall call = new JindoGetContentSummaryBatchCall(coreContext,
        pathList);
    try {
      call.start();
      replyList.add((JdoGetContentSummaryBatchReply) call.execute(job));
    } finally {
      call.end();
    }
    Path path = pathList.get(0); // use the first path for following general requests
    String jobId = replyList.get(0).getJobId();
    boolean truncated = replyList.get(0).getTruncated();
    String continuationToken = replyList.get(0).getNextContinuationToken();
    JdoGetContentSummaryBatchReply reply;
    for (int i = 0; i < 1000 && truncated; i++) { // limit max iteration times to avoid infinite loop
      JindoGetBatchJobResultCall nextCall = new JindoGetBatchJobResultCall(coreContext,
          path, jobType, jobId, continuationToken);
      try {
        nextCall.start();
        reply = (JdoGetContentSummaryBatchReply) nextCall.execute(job);
      } finally {
        nextCall.end();
      }
      replyList.add(reply);
      truncated = reply.getTruncated();
      continuationToken = reply.getNextContinuationToken();
    }
    if (truncated) {
      throw new IOException("Batch job is still truncated after too many requests.");
    }
    // parse results separately for each request
    Map<Integer, JdoGetContentSummaryBatchResultInfo> resultMap = new HashMap<>();
    // Each task's info is stored by task number; a later reply replaces an earlier one for the
    // same task.
    for (JdoGetContentSummaryBatchReply r : replyList) {
      if (r.getResultList() != null) {
        for (JdoGetContentSummaryBatchResultInfo info : r.getResultList().getInfos()) {
          resultMap.put(info.getTaskNo(), info);
        }
      }
    }
    // merge results to final result for each path
    List<JindoBatchJobResult<ContentSummary>> resultList = new ArrayList<>(resultMap.size());
    for (int taskNo = 0; taskNo < pathList.size(); taskNo++) {
      JdoGetContentSummaryBatchResultInfo info = resultMap.getOrDefault(taskNo, null);
      if (info == null) {
        throw new IOException("Batch job result is missing for " + pathList.get(taskNo));
      }
      ContentSummary summary = null;
      if (info.getErrCode() == 0) {
        // Arguments follow Hadoop's six-argument ContentSummary constructor order: length, file
        // count, directory count, quota, space consumed, space quota.
        summary = new ContentSummary(info.getLength(), info.getFileCount(),
            info.getDirCount(), info.getQuota(), info.getSpaceConsumed(),
            info.getSpaceQuota());
      }
      JindoBatchJobResult<ContentSummary> result;
      switch (info.getErrCode()) {
        case 0:
          result = JindoBatchJobResult.ok(summary);
          break;
        // 3001 becomes FileNotFoundException, 5002 AccessControlException with the untrimmed
        // message, and any other nonzero code a wrapped JdoException.
        case 3001:
          result = JindoBatchJobResult.err(
              new FileNotFoundException(JdoNativeResult.trimErrMsg(info.getErrMsg())));
          break;
        case 5002:
          result = JindoBatchJobResult.err(new AccessControlException(info.getErrMsg()));
          break;
        default:
          result = JindoBatchJobResult.err(
              new IOException(
                  new JdoException(info.getErrCode(), JdoNativeResult.trimErrMsg(info.getErrMsg()))));
          break;
      }
      resultList.add(result);
    }
    return resultList;
  }

  /**
   * A task's listing may span several replies, so entries per task are accumulated across pages,
   * then de-duplicated and qualified into one array per path.
   */
  private List<JindoBatchJobResult<FileStatus[]>> listStatusBatchIterative(
      JindoBatchJob job, List<Path> pathList, boolean needLocation) throws IOException {
    JindoBatchJob.JobType jobType = JindoBatchJob.JobType.LIST_DIRECTORY;
    List<JdoListDirBatchReply> replyList = new ArrayList<>();
    JindoListStatusBatchCall call = new JindoListStatusBatchCall(coreContext, pathList, needLocation);
    try {
      call.start();
      replyList.add((JdoListDirBatchReply) call.execute(job));
    } finally {
      call.end();
    }
    Path path = pathList.get(0); // use the first path for following general requests
    String jobId = replyList.get(0).getJobId();
    boolean truncated = replyList.get(0).getTruncated();
    String continuationToken = replyList.get(0).getNextContinuationToken();
    JdoListDirBatchReply reply;
    // Same bounded paging as the other iterative methods; every page is kept because one directory
    // may be split across many of them.
    for (int i = 0; i < 1000 && truncated; i++) { // limit max iteration times to avoid infinite loop
      JindoGetBatchJobResultCall nextCall = new JindoGetBatchJobResultCall(coreContext,
          path, jobType, jobId, continuationToken);
      try {
        nextCall.start();
        reply = (JdoListDirBatchReply) nextCall.execute(job);
      } finally {
        nextCall.end();
      }
      replyList.add(reply);
      truncated = reply.getTruncated();
      continuationToken = reply.getNextContinuationToken();
    }
    if (truncated) {
      throw new IOException("Batch job is still truncated after too many requests.");
    }
    // parse results separately for each request and prepare for combining results for each path.
    // consecutive results ok for one path is combined, but results after any failed one are ignored
    Map<Integer, List<JdoListDirBatchResultInfo>> resultMap = new HashMap<>();
    for (JdoListDirBatchReply r : replyList) {
      if (r.getResultList() == null) {
        continue;
      }
      for (JdoListDirBatchResultInfo info : r.getResultList().getInfos()) {
        // Trace for one task whose pages report ok, ok, failed, ok: [ok], then [ok, ok], then
        // [failed]; the final ok is ignored because the kept head is no longer 0.
        List<JdoListDirBatchResultInfo> prev = resultMap.getOrDefault(info.getTaskNo(), null);
        if (prev == null) {
          List<JdoListDirBatchResultInfo> list = new ArrayList<>();
          list.add(info);
          resultMap.put(info.getTaskNo(), list); // new result
        } else {
          if (prev.get(0).getErrCode() == 0) {
            if (info.getErrCode() != 0) {
              prev.clear(); // found failed result after previous consecutive ok results
              prev.add(info); // only keep the failed result
            } else {
              prev.add(info); // combine consecutive result
            }
          }
        }
      }
    }
    // merge results to final result for each path
    List<JindoBatchJobResult<FileStatus[]>> resultList = new ArrayList<>(resultMap.size());
    for (int taskNo = 0; taskNo < pathList.size(); taskNo++) {
      List<JdoListDirBatchResultInfo> infoList = resultMap.getOrDefault(taskNo, null);
      if (infoList != null && !infoList.isEmpty()) {
        // A head with code 0 means every kept page for this task succeeded, so all their entries
        // are merged.
        if (infoList.get(0).getErrCode() == 0) {
          List<JindoHadoopFileStatus> mergedFileStatusList = new ArrayList<>();
          // remove duplicated results between consecutive requests
          Set<String> nameSet = new HashSet<>();
          for (JdoListDirBatchResultInfo info : infoList) {
            JindoHadoopFileStatus[] fileStatusList =
                JindoUtils.convertToFsArray(info.getStatusList(), coreContext);
            for (JindoHadoopFileStatus fileStatus : fileStatusList) {
              // Entries are de-duplicated by final path component across all of the task's pages,
              // keeping the first seen. Pages [a,b] and [b,c] give [a,b,c].
              if (!nameSet.contains(fileStatus.getPath().getName())) {
                mergedFileStatusList.add(fileStatus);
                nameSet.add(fileStatus.getPath().getName());
              }
            }
          }
          // The merged array is qualified once through the start call, which holds the qualified
          // request paths.
          JindoHadoopFileStatus[] statusList =
              call.qualifyStatusResult(mergedFileStatusList.toArray(new JindoHadoopFileStatus[0]));
          JindoBatchJobResult<FileStatus[]> result = JindoBatchJobResult.ok(statusList);
          resultList.add(result);
        } else {
          JindoBatchJobResult<FileStatus[]> result;
          // Only the single kept failure decides the error: 3001 becomes FileNotFoundException,
          // 5002 AccessControlException, and other codes a wrapped JdoException.
          switch (infoList.get(0).getErrCode()) {
            case 3001:
              result = JindoBatchJobResult.err(
                  new FileNotFoundException(JdoNativeResult.trimErrMsg(infoList.get(0).getErrMsg())));
              break;
            case 5002:
              result = JindoBatchJobResult.err(new AccessControlException(infoList.get(0).getErrMsg()));
              break;
            default:
              result = JindoBatchJobResult.err(
                  new IOException(
                      new JdoException(infoList.get(0).getErrCode(), JdoNativeResult.trimErrMsg(infoList.get(0).getErrMsg()))));
              break;
          }
          resultList.add(result);
        }
      } else {
        // A task with no info in any reply fails the whole slice with IOException, discarding
        // results already built.
        throw new IOException("Batch job result is missing for " + pathList.get(taskNo));
      }
    }
    return resultList;
  }

  /**
   * Iterator returns FileStatus; when block locations are needed, the entries are
   * LocatedFileStatus with fake local block locations.
   */
  private class JindoBatchJobListRemoteIterator
      implements RemoteIterator<FileStatus>, Closeable {
    /**
     * A non-static inner class, so it can use coreContext. The start request and every page
     * request use this list-directory job type.
     */
    private final JindoBatchJob.JobType JOB_TYPE = JindoBatchJob.JobType.LIST_DIRECTORY;
    private final List<Path> pathList;
    private final boolean needLocation;
    private final JindoListFilter filter;
    /**
     * Created with the iterator but started only in init. close releases it, and hasNext calls
     * close on exhaustion or on a failed fetch.
     */
    private final JindoBatchJob job = new JindoBatchJob(coreContext, JOB_TYPE);
    /**
     * The start call is kept to qualify the statuses of every page, including pages fetched later
     * through result calls.
     */
    private JindoApiCall helper;
    /**
     * Holds the statuses that passed the filter and have not yet been returned, in reply order.
     */
    private final LinkedList<FileStatus> cache = new LinkedList<>();
    /**
     * Cursor shared across pages: the last task number seen and the greatest file name already
     * taken for it. It lets parseReply drop entries a later page repeats.
     */
    private int lastTaskNo = 0;
    private String lastName = null;
    /**
     * Stays null until init, and hasNext dereferences it, so init must run before hasNext or next.
     */
    private JdoListDirBatchReply reply = null;

    private JindoBatchJobListRemoteIterator(List<Path> pathList, boolean needLocation,
        PathFilter filter) {
      this.pathList = pathList;
      this.needLocation = needLocation;
      // Adapts the Hadoop PathFilter; parseReply applies it to each qualified status before
      // caching.
      this.filter = new JindoListFilter.HADOOP_PATH_FILTER(filter);
    }

    @Override
    public boolean hasNext() throws IOException {
      // Entries already parsed are returned without contacting the server.
      if (!cache.isEmpty()) {
        return true;
      }
      // A page may add nothing, for example when every entry is filtered out or repeated. Fetching
      // therefore continues while the latest reply says truncated and the cache is still empty.
      while (cache.isEmpty() && reply.getTruncated()) {
        // continue fetching next list
        try {
          fetchMore();
        } catch (IOException e) {
          // A failed page fetch releases the job before the error reaches the caller.
          close();
          throw e;
        }
      }
      if (cache.isEmpty()) {
        // Once nothing is cached and the server has no more pages, the job is closed right away,
        // even if the caller never calls next again.
        close();
      }
      return !cache.isEmpty();
    }

    @Override
    public FileStatus next() throws IOException {
      if (!hasNext()) {
        throw new NoSuchElementException("No more entry in batch job");
      }
      // The element is taken before the prefetch below. Taking the last element therefore closes
      // the job immediately.
      FileStatus element = cache.poll();
      hasNext(); // call hasNext to fetch more if needed
      return element;
    }

    /**
     * Order matters: the job is initialized first, then the start request runs and its reply is
     * parsed, so a failure here reaches listLocatedStatusBatchInner's catch.
     */
    private void init() throws IOException {
      job.init();

      // the call is also kept as helper to qualify the returned statuses
      JindoListStatusBatchCall call =
          new JindoListStatusBatchCall(coreContext, pathList, false);
      helper = call;
      try {
        call.start();
        reply = (JdoListDirBatchReply) call.execute(job);
      } finally {
        call.end();
      }

      parseReply();
    }

    /**
     * Requests the next page using the job id and continuation token of the previous reply. It
     * then replaces reply and parses it into the cache.
     */
    private void fetchMore() throws IOException {
      Path path = pathList.get(0); // use the first path for general requests
      String jobId = reply.getJobId();
      String continuationToken = reply.getNextContinuationToken();
      JindoGetBatchJobResultCall call =
          new JindoGetBatchJobResultCall(coreContext, path, JOB_TYPE, jobId, continuationToken);
      try {
        call.start();
        reply = (JdoListDirBatchReply) call.execute(job);
      } finally {
        call.end();
      }

      parseReply();
    }

    private void parseReply() throws IOException {
      // An empty page leaves the cursor unchanged, so hasNext may fetch again while the reply is
      // still truncated.
      if (reply.getResultList() == null || reply.getResultList().getInfos() == null ||
          reply.getResultList().getInfos().length == 0) {
        return;
      }

      // fail on any failed task in the reply
      for(JdoListDirBatchResultInfo info : reply.getResultList().getInfos()) {
        if (info.getErrCode() != 0) {
          // taskNo indexes pathList to name the failing directory. The exception closes the job in
          // hasNext, and from init it is rethrown, because it is not a start failure.
          throw new IOException(String.format("List directory failed for path %s with error %s",
              pathList.get(info.getTaskNo()).toString(),
              info.getErrMsg()));
        }
      }
      // Tracks the last name processed in this reply, whether or not the filter accepts it, for
      // the cursor update below.
      String taskLastName = null;
      for (JdoListDirBatchResultInfo info : reply.getResultList().getInfos()) {
        if (info.getTaskNo() < lastTaskNo || info.getStatusList() == null ||
            info.getStatusList().getFiles() == null || info.getStatusList().getFiles().length == 0) {
          // skip tasks already handled before and task infos without files
          continue;
        }
        JdoFileStatusResult[] files = info.getStatusList().getFiles();
        // Continues the task the previous page ended on, so only entries beyond the recorded name
        // are new.
        if (info.getTaskNo() == lastTaskNo && lastName != null) {
          // partly handled task: only take files after the last recorded name
          for (JdoFileStatusResult file : files) {
            JindoHadoopFileStatus fileStatus = helper.qualifyStatusResult(
                JindoUtils.convertToFs(file, coreContext));
            // Plain String ordering: with lastName "b", a page [b,c] drops b because compareTo
            // returns 0, and keeps c.
            if (lastName.compareTo(fileStatus.getPath().getName()) < 0) {
              // The cursor advances before the filter check, so entries the filter rejects still
              // count as seen.
              taskLastName = fileStatus.getPath().getName();
              if (filter.accept(fileStatus)) {
                if (needLocation) {
                  cache.add(makeLocatedFileStatus(fileStatus));
                } else {
                  cache.add(fileStatus);
                }
              }
            }
          }
        } else {
          // A task reached for the first time in this reply takes all its entries, subject only to
          // the filter.
          for (JdoFileStatusResult file : files) {
            JindoHadoopFileStatus fileStatus = helper.qualifyStatusResult(
                JindoUtils.convertToFs(file, coreContext));
            taskLastName = fileStatus.getPath().getName();
            if (filter.accept(fileStatus)) {
              if (needLocation) {
                cache.add(makeLocatedFileStatus(fileStatus));
              } else {
                cache.add(fileStatus);
              }
            }
          }
        }
      }

      // The cursor follows the reply's last info, because the next page continues from that task.
      JdoListDirBatchResultInfo last = reply.getResultList()
          .getInfos()[reply.getResultList().getInfos().length - 1];
      // Still on the same task: lastName only moves forward when this page added a greater name,
      // so it never moves back.
      if (last.getTaskNo() == lastTaskNo) {
        if (last.getStatusList() != null && last.getStatusList().getFiles() != null &&
            last.getStatusList().getFiles().length > 0 && taskLastName != null &&
            (lastName == null || lastName.compareTo(taskLastName) < 0)) {
          // record the file name if have any
          lastName = taskLastName;
        }
      } else {
        // New task: with a reply ending in task 1 whose last entry is "x", lastTaskNo becomes 1
        // and lastName "x". If that task had no files, lastName becomes null and the next page's
        // entries for it are all taken.
        lastTaskNo = last.getTaskNo();
        if (last.getStatusList() != null && last.getStatusList().getFiles() != null
            && last.getStatusList().getFiles().length > 0) {
          // the last file's name
          lastName = taskLastName;
        } else {
          // no file name recorded
          lastName = null;
        }
      }
    }

    @Override
    public void close() {
      // Called when the listing is exhausted, after a failed fetch in hasNext, and by
      // listLocatedStatusBatchInner when init fails.
      job.close();
    }

    private LocatedFileStatus makeLocatedFileStatus(JindoHadoopFileStatus fileStatus)
        throws IOException {
      // Directories keep null locations; only files get the single local block below.
      BlockLocation[] locs = null;
      if (fileStatus.isFile()) {
        String[] name = {"localhost:50010"};
        String[] host = {"localhost"};
        // One block starting at offset 0 and covering the file's whole length, so a file of length
        // 300 gets a block of length 300 on host localhost.
        locs =
            new BlockLocation[]{new BlockLocation(name, host, 0L, fileStatus.getLen())};
      }
      return new LocatedFileStatus(fileStatus, locs);
    }
  }

  /**
   * Holds qualified copies of the source and destination pairs and turns them into one rename
   * batch request. Pair order becomes task order.
   */
  private static class JindoRenameBatchCall extends JindoApiCall {
    private final List<Path> srcList;
    private final List<Path> dstList;

    private JindoRenameBatchCall(JindoCoreContext context, List<Path> srcList,
        List<Path> dstList) {
      super(context);
      // Both lists must be non-empty, which also guarantees that the iterative method's get(0) has
      // an element.
      Preconditions.checkArgument(srcList != null && !srcList.isEmpty(), "srcList is empty");
      Preconditions.checkArgument(dstList != null && !dstList.isEmpty(), "dstList is empty");
      Preconditions.checkArgument(srcList.size() == dstList.size(),
          "srcList and dstList size not equal");
      // Paths are copied and qualified, so the caller's subList views are not kept past
      // construction.
      this.srcList = new ArrayList<>(srcList.size());
      this.dstList = new ArrayList<>(dstList.size());
      for (int i = 0; i < srcList.size(); i++) {
        this.srcList.add(qualifyPath(srcList.get(i)));
        this.dstList.add(qualifyPath(dstList.get(i)));
      }
    }

    /**
     * Builds one task per pair, in list order, and starts the job; the reply comes back as Object
     * and the caller casts it.
     */
    private Object execute(JindoBatchJob job) throws IOException {
      JdoRenameBatchTaskInfo[] tasks = new JdoRenameBatchTaskInfo[srcList.size()];
      for (int i = 0; i < srcList.size(); i++) {
        tasks[i] = new JdoRenameBatchTaskInfo();
        tasks[i].setOldPath(JindoUtils.getRequestPath(srcList.get(i)));
        tasks[i].setNewPath(JindoUtils.getRequestPath(dstList.get(i)));
      }
      JdoRenameBatchTaskInfoList taskList = new JdoRenameBatchTaskInfoList();
      taskList.setTasks(tasks);
      JdoRenameBatchRequest request = new JdoRenameBatchRequest();
      request.setTaskList(taskList);
      try {
        return job.start(request);
      } catch (IOException e) {
        // Wrapping marks this as a start failure, the only kind checkExceptionCanFailover may let
        // through to per-path fallback.
        throw new ExceptionDuringStart(e);
      } finally {
        // The trace id is read in finally, so logStats can report it even when start throws.
        traceID = request.getTraceID();
      }
    }

    @Override
    protected void logStats() {
      // Logs the operation name, the number of tasks, the elapsed time from stopWatch and the
      // trace id, without any single path.
      FsStats.logStats("renameBatch", (String) null, null, srcList.size(), null,
          stopWatch.now(), "6.10.9-nextarch", traceID);
    }
  }

  /**
   * Holds qualified copies of the paths and one recursive flag, and turns them into a remove batch
   * request.
   */
  private static class JindoRemoveBatchCall extends JindoApiCall {
    private final List<Path> pathList;
    private final boolean recursive;

    private JindoRemoveBatchCall(JindoCoreContext context, List<Path> pathList,
        boolean recursive) {
      super(context);
      // A non-empty list is required before any request is built.
      Preconditions.checkArgument(pathList != null && !pathList.isEmpty(),
          "pathList is empty");
      this.pathList = new ArrayList<>(pathList.size());
      for (Path path : pathList) {
        this.pathList.add(qualifyPath(path));
      }
      this.recursive = recursive;
    }

    /**
     * Each task gets its path in list order and the same recursive flag; a failure in start is
     * wrapped as ExceptionDuringStart.
     */
    private Object execute(JindoBatchJob job) throws IOException {
      JdoRemoveBatchTaskInfo[] tasks = new JdoRemoveBatchTaskInfo[pathList.size()];
      for (int i = 0; i < pathList.size(); i++) {
        tasks[i] = new JdoRemoveBatchTaskInfo();
        tasks[i].setPath(JindoUtils.getRequestPath(pathList.get(i)));
        tasks[i].setRecursive(recursive);
      }
      JdoRemoveBatchTaskInfoList taskList = new JdoRemoveBatchTaskInfoList();
      taskList.setTasks(tasks);
      JdoRemoveBatchRequest request = new JdoRemoveBatchRequest();
      request.setTaskList(taskList);
      try {
        return job.start(request);
      } catch (IOException e) {
        throw new ExceptionDuringStart(e);
      } finally {
        // The trace id is captured even on failure, for logStats.
        traceID = request.getTraceID();
      }
    }

    @Override
    protected void logStats() {
      FsStats.logStats("removeBatch", (String) null, null, pathList.size(), null,
          stopWatch.now(), "6.10.9-nextarch", traceID);
    }
  }

  /**
   * Holds qualified copies of the paths and turns them into a content summary batch request.
   */
  private static class JindoGetContentSummaryBatchCall extends JindoApiCall {
    private final List<Path> pathList;

    private JindoGetContentSummaryBatchCall(JindoCoreContext context, List<Path> pathList) {
      super(context);
      Preconditions.checkArgument(pathList != null && !pathList.isEmpty(),
          "pathList is empty");
      this.pathList = new ArrayList<>(pathList.size());
      for (Path path : pathList) {
        this.pathList.add(qualifyPath(path));
      }
    }

    /**
     * One task per path, in list order; only the start failure is wrapped for the failover check.
     */
    private Object execute(JindoBatchJob job) throws IOException {
      JdoGetContentSummaryBatchTaskInfo[] tasks =
          new JdoGetContentSummaryBatchTaskInfo[pathList.size()];
      for (int i = 0; i < pathList.size(); i++) {
        tasks[i] = new JdoGetContentSummaryBatchTaskInfo();
        tasks[i].setPath(JindoUtils.getRequestPath(pathList.get(i)));
      }
      JdoGetContentSummaryBatchTaskInfoList taskList =
          new JdoGetContentSummaryBatchTaskInfoList();
      taskList.setTasks(tasks);
      JdoGetContentSummaryBatchRequest request = new JdoGetContentSummaryBatchRequest();
      request.setTaskList(taskList);
      try {
        return job.start(request);
      } catch (IOException e) {
        throw new ExceptionDuringStart(e);
      } finally {
        // The trace id is captured in finally so it is available to logStats after success or
        // failure.
        traceID = request.getTraceID();
      }
    }

    @Override
    protected void logStats() {
      FsStats.logStats("getContentSummaryBatch", (String) null, null, pathList.size(), null,
          stopWatch.now(), "6.10.9-nextarch", traceID);
    }
  }

  /**
   * Holds qualified copies of the paths for a file-status batch request.
   * getFileStatusBatchIterative also uses it to qualify returned statuses.
   */
  private static class JindoGetFileStatusBatchCall extends JindoApiCall {
    private final List<Path> pathList;

    private JindoGetFileStatusBatchCall(JindoCoreContext context, List<Path> pathList) {
      super(context);
      Preconditions.checkArgument(pathList != null && !pathList.isEmpty(),
          "pathList is empty");
      this.pathList = new ArrayList<>(pathList.size());
      for (Path path : pathList) {
        this.pathList.add(qualifyPath(path));
      }
    }

    /**
     * One task per path, in list order. Start errors are wrapped, which lets recognized ones fall
     * back.
     */
    private Object execute(JindoBatchJob job) throws IOException {
      JdoGetFileStatusBatchTaskInfo[] tasks = new JdoGetFileStatusBatchTaskInfo[pathList.size()];
      for (int i = 0; i < pathList.size(); i++) {
        tasks[i] = new JdoGetFileStatusBatchTaskInfo();
        tasks[i].setPath(JindoUtils.getRequestPath(pathList.get(i)));
      }
      JdoGetFileStatusBatchTaskInfoList taskList = new JdoGetFileStatusBatchTaskInfoList();
      taskList.setTasks(tasks);
      JdoGetFileStatusBatchRequest request = new JdoGetFileStatusBatchRequest();
      request.setTaskList(taskList);
      try {
        return job.start(request);
      } catch (IOException e) {
        throw new ExceptionDuringStart(e);
      } finally {
        traceID = request.getTraceID();
      }
    }

    @Override
    protected void logStats() {
      FsStats.logStats("getFileStatusBatch", (String) null, null, pathList.size(), null,
          stopWatch.now(), "6.10.9-nextarch", traceID);
    }
  }

  /**
   * Holds qualified copies of the paths and the location flag for a list-directory batch. Both
   * list paths use it to qualify returned statuses.
   */
  private static class JindoListStatusBatchCall extends JindoApiCall {
    private final List<Path> pathList;
    private final boolean needLocation;

    private JindoListStatusBatchCall(JindoCoreContext context, List<Path> pathList,
        boolean needLocation) {
      super(context);
      Preconditions.checkArgument(pathList != null && !pathList.isEmpty(), "pathList is empty");
      this.pathList = new ArrayList<>(pathList.size());
      for (Path path : pathList) {
        this.pathList.add(qualifyPath(path));
      }
      this.needLocation = needLocation;
    }

    /**
     * Every task carries the same needLocation flag, and tasks follow list order.
     */
    private Object execute(JindoBatchJob job) throws IOException {
      JdoListDirBatchTaskInfo[] tasks = new JdoListDirBatchTaskInfo[pathList.size()];
      for (int i = 0; i < pathList.size(); i++) {
        tasks[i] = new JdoListDirBatchTaskInfo();
        tasks[i].setPath(JindoUtils.getRequestPath(pathList.get(i)));
        tasks[i].setNeedLocation(needLocation);
      }
      JdoListDirBatchTaskInfoList taskList = new JdoListDirBatchTaskInfoList();
      taskList.setTasks(tasks);
      JdoListDirBatchRequest request = new JdoListDirBatchRequest();
      request.setTaskList(taskList);
      try {
        return job.start(request);
      } catch (IOException e) {
        // The wrapper marks a start failure; the list iterator's init relies on this to reach the
        // failover check.
        throw new ExceptionDuringStart(e);
      } finally {
        traceID = request.getTraceID();
      }
    }

    @Override
    protected void logStats() {
      FsStats.logStats("listStatusBatch", (String) null, null, pathList.size(), null,
          stopWatch.now(), "6.10.9-nextarch", traceID);
    }
  }

  /**
   * Fetches the next page of an existing job by id and continuation token. The path serves only
   * for qualification and the stats line.
   */
  private static class JindoGetBatchJobResultCall extends JindoApiCall {
    private final Path path;
    private final JindoBatchJob.JobType jobType;
    private final String jobId;
    private final String continuationToken;

    private JindoGetBatchJobResultCall(JindoCoreContext context, Path path,
        JindoBatchJob.JobType jobType, String jobId, String continuationToken) {
      super(context);
      Preconditions.checkArgument(path != null, "path is null");
      Preconditions.checkArgument(jobType != null, "jobType is null");
      // A truncated reply must therefore carry a non-empty job id and token; otherwise this
      // precondition throws IllegalArgumentException.
      Preconditions.checkArgument(jobId != null && !jobId.isEmpty(), "jobId is empty");
      Preconditions.checkArgument(continuationToken != null && !continuationToken.isEmpty(),
          "continuationToken is empty");
      this.path = qualifyPath(path);
      this.jobType = jobType;
      this.jobId = jobId;
      this.continuationToken = continuationToken;
    }

    private Object execute(JindoBatchJob job) throws IOException {
      JdoGetBatchJobResultRequest request = new JdoGetBatchJobResultRequest();
      request.setJobId(jobId);
      request.setContinuationToken(continuationToken);
      try {
        // Not wrapped as ExceptionDuringStart, so any failure while paging propagates through the
        // inner methods regardless of failover.
        return job.next(request);
      } finally {
        traceID = request.getTraceID();
      }
    }

    @Override
    protected void logStats() {
      // The operation name is suffixed with the job type, for example getBatchJobResult_RENAME,
      // and the job id is logged with it.
      FsStats.logStats("getBatchJobResult_" + jobType.name(), path.toString(), null, 0L, jobId,
          stopWatch.now(), "6.10.9-nextarch", traceID);
    }
  }

  /**
   * Marks an IOException thrown by job.start. The original is kept both as the cause and in the
   * error field, whose message checkExceptionCanFailover matches.
   */
  private static class ExceptionDuringStart extends IOException {
    private static final long serialVersionUID = 1L;
    private final IOException error;

    public ExceptionDuringStart(IOException e) {
      super(e);
      error = e;
    }
  }
}
