/*
 * Walks a directory tree on a Hadoop filesystem and cuts the entries it finds into batches. Each
 * batch becomes a JobManifest that is written out and added to a RequestManifest. Subclasses
 * implement build and call buildWithWorkDir for each root, and a configuration flag chooses
 * between a single-threaded breadth-first walk and a thread pool that shares a blocking queue of
 * directories. A batch is flushed once it reaches the per-job threshold, and any remainder is
 * flushed at the end. jobIndex is shared state: when a temp dir is set, each written batch takes
 * the next index for its directory and file names.
 */
package com.aliyun.jindodata.distjob.manifest;

import com.aliyun.jindodata.distjob.request.WorkFile;
import com.aliyun.jindodata.distjob.request.WorkFileMatcher;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.LocatedFileStatus;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.RemoteIterator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class RequestManifestBuilder {
  private static final Logger LOG = LoggerFactory.getLogger(RequestManifestBuilder.class);
  /**
   * Size at which pending entries become a job; both walks treat values below 1 as 1.
   */
  protected long numFilesPerJobThreshold = 10000;
  /**
   * These statics are shared by every builder: a job's sub-directory name is jobSubDir followed by
   * the job index, and its manifest file name is jobFilePrefix followed by the same index.
   */
  protected static String jobSubDir = "DistJob";
  protected static String jobFilePrefix = "job_";
  protected static long parallelListTimeOutSec = 600;
  /**
   * Index given to the next written batch; setJobIndex lets numbering start from a value other
   * than 0.
   */
  protected long jobIndex = 0;
  /**
   * When this is null, job manifests get no file name and are never written, because
   * JobManifest.persist then returns at once.
   */
  protected String workTempDir;

  public void setJobIndex(long jobIndex) {
    this.jobIndex = jobIndex;
  }

  public String getJobFilePrefix() {
    return jobFilePrefix;
  }

  public long getBatchPerJob() {
    return numFilesPerJobThreshold;
  }

  public void setBatchPerJob(long batchPerJob) {
    this.numFilesPerJobThreshold = batchPerJob;
  }

  public String getWorkTempDir() {
    return workTempDir;
  }

  public void setWorkTempDir(String workTempDir) {
    this.workTempDir = workTempDir;
  }

  public abstract RequestManifest build(Configuration conf) throws IOException;

  protected void buildWithWorkDir(Configuration conf, RequestManifest requestManifest, Path workDir,
      WorkFileMatcher includeMatcher, WorkFileMatcher excludeMatcher) throws IOException {
    // Do breadth-first search in the directory tree. If there are no files and
    // no sub directory in a directory, we need to add it to work file list.
    LOG.info("start to build workDir: " + workDir.toString());
    FileSystem fs = null;
    try {
      // The filesystem is obtained even for the parallel walk, so an unreachable filesystem fails
      // here before any thread starts.
      fs = workDir.getFileSystem(conf);
    } catch (IOException e) {
      LOG.error("Failed to get filesystem " + e.getMessage(), e);
      throw e;
    }

    // The sequential walk runs when the key is absent.
    if (conf.getBoolean("jindodistcp.splitjob.parallel.enable", false)) {
      bfsBuildPar(conf, requestManifest, workDir, includeMatcher, excludeMatcher);
    } else {
      bfsBuild(conf, requestManifest, workDir, includeMatcher, excludeMatcher, fs);
    }
  }

  private void bfsBuild(Configuration conf, RequestManifest requestManifest, Path workDir,
      WorkFileMatcher includeMatcher, WorkFileMatcher excludeMatcher, FileSystem fs) throws IOException {
    Queue<Path> pathsToVisit = new ArrayDeque<>();
    pathsToVisit.add(workDir);
    // A PriorityQueue orders entries by WorkFile's natural ordering, so each batch is drained
    // sorted, not in discovery order.
    Queue<WorkFile> pendingWorkFileList = new PriorityQueue<>();
    try {
      // The root is the first pending entry: a directory with size 0, or a file with its length.
      FileStatus status = fs.getFileStatus(workDir);
      WorkFile workFile;
      if (status.isDirectory()) {
        workFile = new WorkFile(status.getPath().toString(), 0, true);
      } else {
        workFile =
            new WorkFile(status.getPath().toString(), status.getLen(), status.isDirectory());
      }
      pendingWorkFileList.add(workFile);
    } catch (IOException e) {
      LOG.error("Failed to get work dir: " + workDir + " " + e.getMessage(), e);
      throw e;
    }

    while (pathsToVisit.size() > 0) {
      Path curPath = pathsToVisit.remove();
      RemoteIterator<LocatedFileStatus> iter = null;
      try {
        iter = fs.listLocatedStatus(curPath);
      } catch (IOException e) {
        LOG.error("Failed to list path: " + curPath + " " + e.getMessage(), e);
        throw e;
      }
      try {
        boolean hasNext = iter.hasNext();
        // An empty directory is recorded with size -1 so it still appears in a job; an empty root
        // therefore has both its size-0 entry and this one.
        if (hasNext == false) {
          WorkFile workFile = new WorkFile(curPath.toString(), -1, true);
          pendingWorkFileList.add(workFile);
        }
      } catch (IOException e) {
        LOG.error("Failed to list next " + e.getMessage(), e);
        throw e;
      }

      while (true) {
        boolean hasNext = true;
        LocatedFileStatus status = null;
        try {
          hasNext = iter.hasNext();
          if (hasNext == false) {
            break;
          }
          status = iter.next();
        } catch (IOException e) {
          LOG.error("Failed to list next " + e.getMessage(), e);
          throw e;
        }
        // Sub-directories are queued before the matchers run, so an excluded directory is still
        // descended into and its children are tested on their own.
        if (status.isDirectory()) {
          pathsToVisit.add(status.getPath());
        }

        if (excludeMatcher.matches(status.getPath())) {
          continue;
        }

        if (!includeMatcher.matches(status.getPath())) {
          continue;
        }

        // Skips an entry equal to the root, which was added before the loop.
        if (!status.getPath().equals(workDir)) {
          WorkFile workFile =
              new WorkFile(status.getPath().toString(), status.getLen(), status.isDirectory());
          pendingWorkFileList.add(workFile);
        }

        // Checked after each accepted child, so a batch is cut exactly at the threshold. Example:
        // a threshold of 3 and a root holding five files gives two batches of 3, root plus two
        // files, then three files.
        if (pendingWorkFileList.size() >= Math.max(1L, getBatchPerJob())) {
          splitJobManifest(conf, requestManifest, pendingWorkFileList);
        }
      }
    }

    // Flushes the last partial batch.
    if (!pendingWorkFileList.isEmpty()) {
      splitJobManifest(conf, requestManifest, pendingWorkFileList);
    }

  }

  private void bfsBuildPar(Configuration conf, RequestManifest requestManifest, Path workDir,
      WorkFileMatcher includeMatcher, WorkFileMatcher excludeMatcher) throws IOException {
    
    // One worker per available processor.
    int numThreads = Runtime.getRuntime().availableProcessors();
    long batchSize = Math.max(1L, getBatchPerJob());
    
    // Shared by all workers: directories waiting to be listed, entries waiting for a batch, and
    // failures collected instead of thrown across threads.
    BlockingQueue<Path> pathsToVisit = new LinkedBlockingQueue<>();
    Queue<WorkFile> pendingWorkFileList = new ConcurrentLinkedQueue<>();
    Queue<IOException> errorQueue = new ConcurrentLinkedQueue<>();
    
    // 增加一个共享锁，用于控制批量提交和最后flush的原子性
    final Object lock = new Object();
    
    ExecutorService executor = Executors.newFixedThreadPool(numThreads);
    // Each worker counts down after its final flush, so the latch reaches zero only when every
    // worker has left its loop.
    final CountDownLatch completionLatch = new CountDownLatch(numThreads);
    
    pathsToVisit.offer(workDir);

    Runnable flushBatch = () -> {
        // 使用 lock 确保最后的 flush 不会和 worker 线程中的 add 操作产生乱序或冲突
        synchronized (lock) {
            if (!pendingWorkFileList.isEmpty()) {
                // Copies the entries into a PriorityQueue so the batch is sorted as in the
                // sequential walk, and clears the shared queue inside the lock.
                PriorityQueue<WorkFile> batch = new PriorityQueue<>(pendingWorkFileList);
                pendingWorkFileList.clear();
                splitJobManifestSafe(conf, requestManifest, batch, errorQueue);
            }
        }
    };

    Runnable worker = () -> {
        boolean shouldContinue = true;
        while (shouldContinue) {
            Path curPath;
            try {
                // A worker ends only after waiting 100 seconds without getting a directory, so the
                // walk finishes at least that long after the last listing.
                curPath = pathsToVisit.poll(100, TimeUnit.SECONDS);
                if (curPath == null) {
                    break;
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }

            RemoteIterator<LocatedFileStatus> iter;
            boolean hasChildren = false;

            try {
                FileSystem localFs = curPath.getFileSystem(conf);
                iter = localFs.listLocatedStatus(curPath);
            } catch (IOException e) {
                LOG.error("Failed to list path: " + curPath + " " + e.getMessage(), e);
                // An unlistable dir is logged and recorded in errorQueue.
                errorQueue.add(e);
                // Moves on to the next directory, so one unlistable directory does not stop this
                // worker.
                continue;
            }

            while (true) {
                boolean hasNext = false;
                LocatedFileStatus status = null;
                try {
                    hasNext = iter.hasNext();
                    if (!hasNext) {
                        break;
                    }
                    status = iter.next();
                } catch (IOException e) {
                    LOG.error("Failed to fetch next from iterator: " + e.getMessage(), e);
                    errorQueue.add(e);
                    // Abandons this directory on an iterator error; entries already taken from it
                    // stay pending.
                    break;
                }
                // Set for any child, even one the matchers reject.
                hasChildren = true;

                if (status.isDirectory()) {
                    pathsToVisit.offer(status.getPath());
                }

                if (excludeMatcher.matches(status.getPath()) ||
                    !includeMatcher.matches(status.getPath())) {
                    continue;
                }

                if (!status.getPath().equals(workDir)) {
                    WorkFile workFile =
                        new WorkFile(status.getPath().toString(), status.getLen(), status.isDirectory());

                    // Adding and the threshold check share the lock, so two workers cannot flush
                    // the same entries; the flush also runs under this lock, which guards
                    // jobIndex.
                    synchronized (lock) {
                        pendingWorkFileList.add(workFile);
                        if (pendingWorkFileList.size() >= batchSize) {
                            splitJobManifestSafe(conf, requestManifest,
                                new PriorityQueue<>(pendingWorkFileList), errorQueue);
                            pendingWorkFileList.clear();
                        }
                    }
                }
            }

            // Only an empty root gets the size -1 marker here, and unlike the sequential walk the
            // root never gets a size-0 entry.
            if ((!hasChildren) && curPath.equals(workDir)) {
                synchronized (lock) {
                    WorkFile workFile = new WorkFile(curPath.toString(), -1, true);
                    pendingWorkFileList.add(workFile);
                }
            }
        }
        // 线程结束前，尝试 flush 剩余的 work（在当前实现下，可能需要等所有线程都SHUTDOWN后flush）
        // 这里让每个线程都尝试flush无害，因为有lock保护，且flush后队列变空
        flushBatch.run();
        completionLatch.countDown();
    };
    
    for (int i = 0; i < numThreads; i++) {
      executor.submit(worker);
    }

    try {
        // Waits up to the configured seconds (600 by default) and ignores whether the wait timed
        // out; directories still left in pathsToVisit reveal an unfinished walk below.
        completionLatch.await(conf.getInt("jindodistcp.splitjob.timeout.seconds", 600), TimeUnit.SECONDS);
    } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
    } finally {
        // Running workers get 30 more seconds before they are interrupted.
        executor.shutdown();
        try {
             if (!executor.awaitTermination(30, TimeUnit.SECONDS)) {
                 executor.shutdownNow();
             }
        } catch (InterruptedException ie) {
            executor.shutdownNow();
            Thread.currentThread().interrupt();
        }

        // 强制把剩余的 pendingWorkFileList flush 掉，确保不遗漏
        flushBatch.run();
    }

    // Persist failures collected in errorQueue make this method throw, and the message names
    // only the first one.
    if (!errorQueue.isEmpty()) {
      throw new IOException("Failed to split job! Exception(s) are " + errorQueue.peek());
    }
    // Dirs still queued were never listed, e.g. when the walk outlasted the timeout.
    if (!pathsToVisit.isEmpty()) {
      throw new IOException("Failed to list work dir " + workDir + " within the timeout");
    }
  }

  protected void splitJobManifest(Configuration conf, RequestManifest requestManifest,
      Queue<WorkFile> pendingWorkFileList) throws IOException {
    JobManifest jobManifest = new JobManifest();
    if (workTempDir != null) {
      // Example: workTempDir /tmp/w with jobIndex 4 gives the sub-directory /tmp/w/DistJob4 and
      // the manifest /tmp/w/DistJob4/job_4, and jobIndex becomes 5.
      Path jobSubPath = new Path(workTempDir, jobSubDir + jobIndex);
      LOG.info("splitJobManifest with jobSubPath: " + jobSubPath + ", pendingWorkFileList size: "
          + pendingWorkFileList.size());
      jobManifest.setJobSubdir(jobSubPath.toString());
      jobManifest.setManifestFile(new Path(jobSubPath, jobFilePrefix + jobIndex).toString());
      jobIndex++;
    }
    // Drains the queue in its own order and leaves it empty for the caller to refill; a
    // PriorityQueue yields its entries sorted.
    while (!pendingWorkFileList.isEmpty()) {
      jobManifest.addWorkFile(pendingWorkFileList.remove());
    }
    // If persist throws, the exception propagates before the manifest is added, and the drained
    // entries are no longer pending.
    jobManifest.persist(conf);
    requestManifest.addJobManifest(jobManifest);
  }

  /**
   * Does the same as splitJobManifest, but a persist failure goes into errorQueue for the caller
   * to report later and that manifest is not added; its callers hold the shared lock.
   */
  protected void splitJobManifestSafe(Configuration conf, RequestManifest requestManifest,
                                     Queue<WorkFile> pendingWorkFileList, Queue<IOException> errorQueue) {
    JobManifest jobManifest = new JobManifest();
    if (workTempDir != null) {
      Path jobSubPath = new Path(workTempDir, jobSubDir + jobIndex);
      LOG.info("splitJobManifest with jobSubPath: " + jobSubPath + ", pendingWorkFileList size: "
          + pendingWorkFileList.size());
      jobManifest.setJobSubdir(jobSubPath.toString());
      jobManifest.setManifestFile(new Path(jobSubPath, jobFilePrefix + jobIndex).toString());
      jobIndex++;
    }
    while (!pendingWorkFileList.isEmpty()) {
      jobManifest.addWorkFile(pendingWorkFileList.remove());
    }
    
    try {
      jobManifest.persist(conf);
    } catch (IOException e) {
      String msg = "Failed to split job: " + e.getMessage();
      LOG.error(msg, e);
      errorQueue.add(e);
      return;
    }
    
    requestManifest.addJobManifest(jobManifest);
  }
}
