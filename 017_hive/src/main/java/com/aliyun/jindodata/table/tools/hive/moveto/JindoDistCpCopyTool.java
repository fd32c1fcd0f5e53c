/*
 * Runs the copy transaction on top of JindoDistCp. Each instance owns one marker, made from its
 * creation time and a random UUID, which it announces as the file
 * dst/.jindoTransaction/<marker>/running. The other steps clear everything else from the
 * destination, insist that only this marker is present before and after the copy, run a copy job
 * followed by a diff in each direction, and on commit remove the marker and the transaction
 * directory. Writers working on the same destination at the same time detect each other through
 * extra markers. The aborted flag, jobMap and markerMap are shared with abortJob, which can cancel
 * copy jobs in flight and delete announced running files.
 */
package com.aliyun.jindodata.table.tools.hive.moveto;

import com.aliyun.jindodata.distcp.DistCpMode;
import com.aliyun.jindodata.distcp.DistCpRequest;
import com.aliyun.jindodata.distcp.DistCpService;
import com.aliyun.jindodata.distcp.util.DistCpCounter;
import com.aliyun.jindodata.distjob.request.DistJobResponse;
import com.aliyun.jindodata.distjob.request.WorkFileMatcher;
import com.google.common.annotations.VisibleForTesting;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class JindoDistCpCopyTool implements CopyTool {
    /**
     * Directory under each destination that holds one subdirectory per announced marker; cleanUp,
     * the conflict checks and the reverse diff all treat it apart from the data.
     */
    public static final String TRANSACTION_DIR = ".jindoTransaction";
    private static final String TRANSACTION_RUNNING_FILE = "running";
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    private static final String DISTCP_BATCH_PER_TASK_CONF_KEY = "hive.jindotable.moveto.distcp.task.batch";
    private static final int DISTCP_BATCH_PER_TASK_CONF_DEFAULT = 1;

    private static final Logger LOG = LoggerFactory.getLogger(JindoDistCpCopyTool.class);

    /**
     * Unique per instance because of the random UUID, even for two tools created in the same
     * second. markerDir and markerFile are paths relative to the destination.
     */
    private final String marker;
    private final String markerDir;
    private final String markerFile;
    private final String storagePolicy;
    private final String workingPath;
    private final String yarnQueue;
    private final int totalParallel;
    private final Configuration conf;
    private final Map<String, String> properties;
    /**
     * Set by abortJob and never cleared; prepare, announce, copy and diff each check it before
     * starting.
     */
    private final AtomicBoolean aborted = new AtomicBoolean(false);
    private final AtomicInteger jobCounter = new AtomicInteger(0);
    /**
     * Copy jobs currently running, keyed by the number taken from jobCounter and paired with their
     * destination; abortJob scans the ids below the counter to cancel them.
     */
    private final ConcurrentHashMap<Integer, Map.Entry<String, DistCpService>> jobMap
        = new ConcurrentHashMap<>();
    /**
     * Destinations whose marker was announced but not yet committed, each with the file system
     * that abort deletes the running file through.
     */
    private final ConcurrentHashMap<String, FileSystem> markerMap
        = new ConcurrentHashMap<>();

    public JindoDistCpCopyTool(MoveOptions options) {
        // Fails at once, because every later file system lookup and copy request is built from
        // this configuration.
        if (options.conf == null) {
            throw new NullPointerException("conf in MoveOptions is null.");
        }

        String dateTime = dateFormat.format(new Date());
        marker = String.format("%s-%s", dateTime, UUID.randomUUID());
        markerDir = String.format("%s/%s", TRANSACTION_DIR, marker);
        markerFile = String.format("%s/%s", markerDir, TRANSACTION_RUNNING_FILE);

        storagePolicy = options.storagePolicy;
        workingPath = options.workingRealDir.toString();
        yarnQueue = options.yarnQueue;
        totalParallel = options.parallel;
        conf = options.conf;
        properties = options.properties;
    }

    // whether to handle the dst
    @Override
    public boolean isEmpty(Path dst, FileSystem dstFs) {
        try {
            // True means the destination does not exist yet; an IOException yields false.
            return !dstFs.exists(dst);
        } catch (IOException ignore) {
            return false;
        }
    }

    @Override
    public String prepareMove(Path dst, FileSystem dstFs) {
        if (aborted.get()) {
            return "Job aborted before prepare.";
        }
        try {
            // The mkdirs outcome is ignored and the existence check below decides, so a directory
            // that already existed also succeeds.
            dstFs.mkdirs(dst);
        } catch (IOException ignore) {}
        try {
            if (dstFs.exists(dst)) {
                return null;
            }
            return "Cannot make the destination directory.";
        } catch (IOException e) {
            return "Cannot check if the destination directory exists by: " + e.getMessage();
        }
    }

    @Override
    public String announceMarker(Path dst, FileSystem dstFs) {
        try {
            if (aborted.get()) {
                return "Job aborted before copy.";
            }
            // Registered before the running file is created, so a concurrent abort will delete
            // that file. The second flag check covers an abort whose markerMap pass ran before
            // this put, since the flag is set before that pass.
            markerMap.put(dst.toString(), dstFs);
            if (aborted.get()) {
                return "Job aborted before copy.";
            }
            // create builds the missing .jindoTransaction and marker directories and overwrites an
            // existing running file; mkdirs then returns true because the marker directory already
            // exists.
            FSDataOutputStream out = dstFs.create(new Path(dst, markerFile), true);
            out.close();
            boolean result = dstFs.mkdirs(new Path(dst, markerDir));
            if (result) {
                return null;
            }
            return "Mkdir failed.";
        } catch (IOException e) {
            return e.getMessage();
        }
    }

    @Override
    public String cleanUp(Path dst, FileSystem dstFs) {
        try {
            FileStatus[] statuses = dstFs.listStatus(dst);
            for (FileStatus status : statuses) {
                // Everything except the transaction directory is deleted recursively and the
                // result is ignored; any leftovers show up later as dirty data in
                // isEmptyAndNoConflict.
                if (status.getPath().getName().equals(TRANSACTION_DIR)) {
                    Path transactionDir = new Path(dst, TRANSACTION_DIR);
                    FileStatus[] markers = dstFs.listStatus(transactionDir);
                    for (FileStatus other : markers) {
                        String markerName = other.getPath().getName();
                        if (!marker.equals(markerName)) {
                            // Non-recursive delete: another writer's marker directory that still
                            // holds its running file cannot be removed. The call then returns
                            // false or throws, and either way cleaning reports an error instead of
                            // wiping a live transaction.
                            if (!dstFs.delete(new Path(transactionDir, markerName), false)) {
                                return "Failed cleaning because cannot cleanup other markers.";
                            }
                        }
                    }
                } else {
                    dstFs.delete(status.getPath(), true);
                }
            }
        } catch (IOException e) {
            return "Failed cleaning by: " + e.getMessage();
        }
        return null;
    }

    @Override
    public String isEmptyAndNoConflict(Path dst, FileSystem dstFs) {
        try {
            if (!dstFs.exists(dst)) {
                return "Destination not exists.";
            }
            FileStatus[] statuses = dstFs.listStatus(dst);
            for (FileStatus status : statuses) {
                // Only the transaction directory may exist, and it must hold exactly this tool's
                // marker. An empty one means this marker was removed elsewhere, and more than one
                // means another writer is active.
                if (status.getPath().getName().equals(TRANSACTION_DIR)) {
                    FileStatus[] markers = dstFs.listStatus(new Path(dst, TRANSACTION_DIR));
                    if (markers.length == 0) {
                        return "Marker is invalidated.";
                    } else if (markers.length > 1) {
                        return "Conflicts found.";
                    }

                    if (!marker.equals(markers[0].getPath().getName())) {
                        return "Marker is invalidated and conflicts found.";
                    }
                } else {
                    // Any other entry means the destination held data before the copy.
                    return "Dirty data found.";
                }
            }
            return null;
        } catch (IOException e) {
            return e.getMessage();
        }
    }

    @Override
    public String copyAndCheck(Path src, Path dst, int parallel) {

        return distCpAndDiff(src.toString(), dst.toString(), parallel);
    }

    @Override
    public String isNoConflict(Path dst, FileSystem dstFs) {
        try {
            if (!dstFs.exists(dst)) {
                return "Destination not exists.";
            }
            FileStatus[] statuses = dstFs.listStatus(dst);
            // Same marker check as before the copy, but copied data is now expected, so entries
            // other than the transaction directory are skipped.
            for (FileStatus status : statuses) {
                if (status.getPath().getName().equals(TRANSACTION_DIR)) {
                    FileStatus[] markers = dstFs.listStatus(new Path(dst, TRANSACTION_DIR));
                    if (markers.length == 0) {
                        return "Marker is invalidated.";
                    } else if (markers.length > 1) {
                        return "Conflicts found.";
                    }

                    if (!marker.equals(markers[0].getPath().getName())) {
                        return "Marker is invalidated and conflicts found.";
                    }
                }
            }
        } catch (IOException e) {
            return e.getMessage();
        }
        return null;
    }

    @Override
    public String commit(Path dst, FileSystem dstFs) {
        try {
            // The own marker directory goes first, recursively. The transaction directory is then
            // deleted non-recursively, so it survives and commit fails while another writer's
            // marker is still inside.
            boolean result = dstFs.delete(new Path(dst, markerDir), true);
            if (!result) {
                return "Remove the marker failed.";
            }
        } catch (IOException e) {
            return e.getMessage();
        }
        try {
            boolean result = dstFs.delete(new Path(dst, TRANSACTION_DIR), false);
            if (!result) {
                return "Remove the transaction dir failed.";
            }
        } catch (IOException e) {
            return e.getMessage();
        }

        // Once the destination is committed, abortJob no longer deletes anything under it.
        markerMap.remove(dst.toString());

        try {
            boolean result = dstFs.exists(dst);
            if (result) {
                return null;
            }
            return "Destination not exists.";
        } catch (IOException e) {
            return e.getMessage();
        }
    }

    @Override
    public void abort(Path dst, FileSystem dstFs) {
        try {
            // Caching is disabled for the scheme, so the fresh instance that try-with-resources
            // closes is not the shared cached one that dstFs and other callers may still use.
            Configuration conf = new Configuration(dstFs.getConf());
            conf.setBoolean("fs." + dst.toUri().getScheme() + ".impl.disable.cache", true);
            try (FileSystem newFs = dst.getFileSystem(conf)) {
                // Only the running file is removed. The marker directory stays, and a later
                // cleanUp by another instance deletes it as a foreign marker.
                newFs.delete(new Path(dst, markerFile), true);
            }
        } catch (IOException e) {
            LOG.error(e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public boolean possiblyHandleEmptySrc(Path source, Path destination, FileSystem destinationFs) {
        if (source == null || destination == null || destinationFs == null) {
            return false;
        }

        try {
            FileSystem srcFs = source.getFileSystem(conf);
            if (srcFs == null) {
                return false;
            }
            // Proceeds only when the source is missing or has no children; a null argument, an
            // IOException or a non-empty source returns false, so the full transaction runs.
            if (!srcFs.exists(source) || srcFs.listStatus(source).length == 0) {
                // source is missing or empty: only the destination directory is created below
            } else {
                return false;
            }
        } catch (IOException ignore) {
            return false;
        }

        try {
            // True tells transactionCopy to report success with just an empty destination
            // directory, and no marker or copy.
            destinationFs.mkdirs(destination);
            return destinationFs.exists(destination) && destinationFs.isDirectory(destination);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void abortJob() {
        abortDistCpJobs();
    }

    // > null on success, err-msg on failure
    private String distCpAndDiff(
        String src,
        String dst,
        int parallel
    ) {
        try {
            // Copy, then diff source against destination, then the reverse. The reverse diff
            // excludes the transaction directory, which exists only under the destination while
            // the marker is held.
            distCp(src, dst, parallel);
            distDiff(src, dst, parallel, null);
            distDiff(dst, src, parallel, new TransactionDirMatcher(dst, conf));
            return null;
        } catch (Exception e) {
            return "JindoDistCp failed by: " + e.getMessage();
        }
    }

    // > throw exception on failure
    private void distCp(
        String src,
        String dst,
        int parallel
    ) throws IOException {
        LOG.info(
            "{} for src: {}, dst: {}, parallel: {}, queue: {}, storage: {}, working dir: {}, properties: {}",
            "Cp",
            src, dst, parallel, yarnQueue, storagePolicy, workingPath, properties == null ? 0 : properties.size()
        );

        if (aborted.get()) {
            throw new IOException("Job aborted before copy.");
        }

        // The number is taken before the job is registered, so abortDistCpJobs, which reads the
        // counter and scans the ids below it, can see this entry once it is put.
        int jobNumber = jobCounter.getAndIncrement();

        DistCpService distCpService = new DistCpService();
        DistCpRequest request = new DistCpRequest();
        request.setSrcDir(src);
        request.setDestDir(dst);
        request.setWorkTempDir(workingPath);
        request.setNumWorkers(parallel);
        request.setBatchPerTask(getBatchPerTask());
        request.setConf(new Configuration(conf));

        if (storagePolicy != null) {
            request.setStorageClass(storagePolicy);
        }

        if (yarnQueue != null && !yarnQueue.isEmpty()) {
            request.setQueue(yarnQueue);
        }

        if (properties != null) {
            request.setHadoopConf(new HashMap<>(properties));
        }

        distCpService.buildAllJobs(request);
        // Registered only after buildAllJobs. The flag check that follows catches an abort whose
        // jobMap scan ran before this put, because the flag is set before that scan.
        jobMap.put(jobNumber, new AbstractMap.SimpleImmutableEntry<>(dst, distCpService));

        if (aborted.get()) {
            jobMap.remove(jobNumber);
            throw new IOException("Job aborted");
        }

        distCpService.runAllJobs();
        DistJobResponse result = distCpService.collectAllJobResult();

        // Removed only after results are collected, so abort can cancel the job for the whole of
        // runAllJobs.
        jobMap.remove(jobNumber);

        // A non-zero error code, or any failed-file, failed-byte or checksum counter, becomes an
        // IOException that distCpAndDiff turns into its message.
        if (result.getErrorCode() != 0) {
            throw new IOException("Cp failed by: " + result.getErrorMsg());
        }

        if (result.getCount(DistCpCounter.COPY_FAILED.getName()) > 0) {
            throw new IOException("Cp failed for some files.");
        }

        if (result.getCount(DistCpCounter.BYTES_FAILED.getName()) > 0) {
            throw new IOException("Cp failed for some bytes.");
        }

        if (result.getCount(DistCpCounter.CHECKSUM_DIFF.getName()) > 0) {
            throw new IOException("Cp checksum differs.");
        }
    }

    @VisibleForTesting
    void distDiff(
        String src,
        String dst,
        int parallel,
        WorkFileMatcher matcher
    ) throws IOException {
        LOG.info(
            "{} for src: {}, dst: {}, parallel: {}, queue: {}, storage: {}, working dir: {}, properties: {}",
            "Diff",
            src, dst, parallel, yarnQueue, storagePolicy, workingPath, properties == null ? 0 : properties.size()
        );

        if (aborted.get()) {
            throw new IOException("Job aborted before diff.");
        }

        // Diff jobs are not placed in jobMap, so an abort stops them only through the flag check
        // above.
        DistCpService distCpService = new DistCpService();
        DistCpRequest request = new DistCpRequest();
        request.setSrcDir(src);
        request.setDestDir(dst);
        request.setWorkTempDir(workingPath);
        request.setNumWorkers(parallel);
        request.setBatchPerTask(getBatchPerTask());
        // Compares the two trees without copying; the optional matcher excludes matching paths
        // from the comparison.
        request.setMode(DistCpMode.DIFF);
        request.setConf(new Configuration(conf));

        if (matcher != null) {
            request.setExcludeMatcher(matcher);
        }

        if (yarnQueue != null && !yarnQueue.isEmpty()) {
            request.setQueue(yarnQueue);
        }

        if (properties != null) {
            request.setHadoopConf(new HashMap<>(properties));
        }

        distCpService.buildAllJobs(request);
        distCpService.runAllJobs();
        DistJobResponse result = distCpService.collectAllJobResult();

        if (result.getErrorCode() != 0) {
            throw new IOException("Diff failed by: " + result.getErrorMsg());
        }

        // Every mismatch counter must be zero. Differing files, failed comparisons, paths missing
        // on either side, and length or checksum differences each abort with their own message.
        if (result.getCount(DistCpCounter.DIFF_FILES.getName()) > 0) {
            throw new IOException("Diff showed different files.");
        }

        if (result.getCount(DistCpCounter.DIFF_FAILED.getName()) > 0) {
            throw new IOException("Diff failed for some files.");
        }

        if (result.getCount(DistCpCounter.SRC_MISS.getName()) > 0) {
            throw new IOException("Diff showed losing files under source.");
        }

        if (result.getCount(DistCpCounter.DST_MISS.getName()) > 0) {
            throw new IOException("Diff showed missing files under destination.");
        }

        if (result.getCount(DistCpCounter.LENGTH_DIFF.getName()) > 0) {
            throw new IOException("Diff showed files with different length.");
        }

        if (result.getCount(DistCpCounter.CHECKSUM_DIFF.getName()) > 0) {
            throw new IOException("Diff showed files with different checksum.");
        }
    }

    /**
     * Excludes dst/.jindoTransaction and everything beneath it by comparing fully qualified path
     * strings against a prefix qualified once in the constructor; a path that cannot be qualified
     * is not excluded.
     */
    @VisibleForTesting
    static class TransactionDirMatcher extends WorkFileMatcher {

        private final FileSystem matcherFs;
        private final String transactionDir;

        TransactionDirMatcher(String path, Configuration conf) throws IOException {
            Path p = new Path(path, TRANSACTION_DIR);
            this.matcherFs = p.getFileSystem(conf);
            this.transactionDir = matcherFs.makeQualified(p).toString();
        }

        @Override
        public boolean matches(Path path) {
            try {
                String qualified = matcherFs.makeQualified(path).toString();
                return qualified.startsWith(transactionDir);
            } catch (Throwable ignore) {
            }
            return false;
        }
    }

    private void abortDistCpJobs() {
        // Set first, so every later prepare, announce, copy or diff refuses to start, and distCp
        // calls that register after the scan below abort on their own.
        aborted.set(true);
        int jobNumberMax = jobCounter.get();

        List<Map.Entry<String, DistCpService>> toAbort = new ArrayList<>();

        for (int i = 0; i < jobNumberMax; i++) {
            Map.Entry<String, DistCpService> serviceWithDst = jobMap.getOrDefault(i, null);
            if (serviceWithDst != null) {
                toAbort.add(serviceWithDst);
            }
        }

        // Cancellation threads are bounded to between 1 and 10: a totalParallel of 0 gives 1, 4
        // gives 4, and 32 gives 10.
        int parallel = Math.max(1, Math.min(totalParallel, 10));

        ThreadPoolExecutor pool = new ThreadPoolExecutor(
            parallel, parallel, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<>()
        );

        for (final Map.Entry<String, DistCpService> serviceWithDst : toAbort) {
            pool.submit(() -> {
                try {
                    serviceWithDst.getValue().cancelAllJobs();
                } catch (InterruptedException e) {
                    markerMap.remove(serviceWithDst.getKey());
                    LOG.error("Job interrupted during cancellation");
                }
            });
        }

        // shutdown does not wait, so the running files below are deleted while cancellations may
        // still be in progress.
        pool.shutdown();

        // remove the running markers of the destinations still announced
        Set<Map.Entry<String, FileSystem>> entries = markerMap.entrySet();

        // Iterates a live view of markerMap; each announced but uncommitted destination loses its
        // running file through abort.
        for (Map.Entry<String, FileSystem> entry : entries) {
            FileSystem fs = entry.getValue();
            Path dst = new Path(entry.getKey());

            abort(dst, fs);
        }
    }

    private int getBatchPerTask() {
        String fromProperty = properties == null ? "" : properties.getOrDefault(
            DISTCP_BATCH_PER_TASK_CONF_KEY,
            ""
        );

        // A non-empty value in properties wins and must parse as an int; otherwise the
        // configuration value is used, defaulting to 1. For example, a properties value of "4"
        // gives 4 even if conf sets 8.
        return fromProperty.isEmpty() ? conf.getInt(
            DISTCP_BATCH_PER_TASK_CONF_KEY,
            DISTCP_BATCH_PER_TASK_CONF_DEFAULT
        ) : Integer.parseInt(fromProperty);
    }
}
