/*
 * Gathers the settings of one copy or diff request and turns them into job options. Setters only
 * store values, except setHadoopConf, which also writes every entry into the request configuration
 * at once. buildJobOptions resolves the source, destination and work temp paths a single time,
 * then builds one DistCpJobOptions per work dir: either the whole source, or each non-blank line
 * of the request file. Every job option receives the same settings and paths and differs only in
 * its work dir and its matcher instances, so setters must be called before buildJobOptions to take
 * effect.
 */
package com.aliyun.jindodata.distcp;

import com.aliyun.jindodata.distcp.util.DistCpUtils;
import com.aliyun.jindodata.distjob.job.DistJobOptions;
import com.aliyun.jindodata.distjob.request.DistJobRequest;
import com.aliyun.jindodata.distjob.request.WorkDir;
import com.aliyun.jindodata.distjob.request.WorkFileMatcher;
import com.aliyun.jindodata.distjob.request.WorkFileRegexMatcher;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;

/**
 * A copy (or diff) of srcDir to destDir. The whole srcDir is one job option; with a request file,
 * each line names a path under srcDir to copy instead, and gives a job option of its own. The
 * defaults are those of DistCpJobOptions.
 */
public class DistCpRequest extends DistJobRequest {
    private String srcDir;
    private String destDir;
    private String distCpRequestFile = null;
    /**
     * Passed unchanged into each job option and from there into the task options.
     */
    private int bandWidthLimit = -1;
    /**
     * With "keep", files are copied without any decompression or compression.
     */
    private String outputCodec = "keep";
    private boolean disableChecksum = false;
    private boolean enablePreserveMetaStatus = false;
    private boolean syncSourceDeleteOnDest = false;
    private DistCpMode mode = DistCpMode.COPY;
    private boolean deleteOnSuccess = false;
    private boolean enableTransaction = false;
    /**
     * Left empty, the copy uses the destination's default writer instead of a given storage class.
     */
    private String storageClass = "";
    private int taskSerializeConcurrency = DistCpJobOptions.DEFAULT_TASK_SERIALIZE_CONCURRENCY;
    private DistCpTaskSplitMode taskSplitMode = DistCpTaskSplitMode.HYBRID;
    private long sizePerTask = DistCpJobOptions.DEFAULT_SIZE_PER_TASK;
    /**
     * Starts as an empty map, so jobs receive a map even when setHadoopConf is never called.
     */
    private HashMap<String, String> hadoopConf = new HashMap<>();

    public String getSrcDir() {
        return srcDir;
    }

    public void setSrcDir(String srcDir) {
        this.srcDir = srcDir;
    }

    public String getDestDir() {
        return destDir;
    }

    public void setDestDir(String destDir) {
        this.destDir = destDir;
    }

    public void setDistCpRequestFile(String distCpRequestFile) {
        this.distCpRequestFile = distCpRequestFile;
    }

    public void setBandWidthLimit(int bandWidthLimit) {
        this.bandWidthLimit = bandWidthLimit;
    }

    public void setOutputCodec(String outputCodec) {
        this.outputCodec = outputCodec;
    }

    public void setDisableChecksum(boolean disableChecksum) {
        this.disableChecksum = disableChecksum;
    }

    public void setEnablePreserveMetaStatus(boolean enablePreserveMetaStatus) {
        this.enablePreserveMetaStatus = enablePreserveMetaStatus;
    }

    public void setSyncSourceDeleteOnDest(boolean syncSourceDeleteOnDest) {
        this.syncSourceDeleteOnDest = syncSourceDeleteOnDest;
    }

    public DistCpMode getMode() {
        return mode;
    }

    public void setMode(DistCpMode mode) {
        this.mode = mode;
    }

    public void setDeleteOnSuccess(boolean deleteOnSuccess) {
        this.deleteOnSuccess = deleteOnSuccess;
    }

    public void setEnableTransaction(boolean enableTransaction) {
        this.enableTransaction = enableTransaction;
    }

    public void setStorageClass(String storageClass) {
        this.storageClass = storageClass;
    }

    public void setTaskSerializeConcurrency(int taskSerializeConcurrency) {
        this.taskSerializeConcurrency = taskSerializeConcurrency;
    }

    public void setTaskSplitMode(DistCpTaskSplitMode taskSplitMode) {
        this.taskSplitMode = taskSplitMode;
    }

    public void setSizePerTask(long sizePerTask) {
        this.sizePerTask = sizePerTask;
    }

    /**
     * Every entry is also copied into the request configuration, so the listing and the path
     * checks see it; the jobs apply the map again to their MapReduce configuration.
     */
    public void setHadoopConf(HashMap<String, String> hadoopConf) {
        this.hadoopConf = hadoopConf;
        // A null map is stored as it is and copies nothing into the configuration.
        if (hadoopConf != null) {
            for (String key : hadoopConf.keySet()) {
                // Keys are only set, never removed, so entries from an earlier call stay in the
                // request configuration after a later call with another map.
                getConf().set(key, hadoopConf.get(key));
            }
        }
    }

    /**
     * Resolves the source (which must exist), the destination (created if missing, emptied first
     * in OVERWRITE mode) and the work temp dir once, then builds the job options. A request file
     * that cannot be read fails the request.
     */
    @Override
    public List<DistJobOptions> buildJobOptions() {
        // These run before the request file is read, so the OVERWRITE emptying of the destination
        // happens once however many lines the file has.
        Path srcPath = DistCpUtils.initSrcPathFromRequest(this);
        Path destPath = DistCpUtils.initDestPathFromRequest(this);
        Path workTempPath = DistCpUtils.initWorkTempPathFromRequest(this);
        List<DistJobOptions> distJobOptionsList = new ArrayList<>();
        // Null and empty both mean no request file: one job over the resolved source path.
        if (StringUtils.isEmpty(distCpRequestFile)) {
            distJobOptionsList.add(buildJobOption(srcPath.toString(), srcPath, destPath, workTempPath));
            return distJobOptionsList;
        }
        Path requestPath = new Path(distCpRequestFile);
        try {
            // Opened with the request configuration, so hadoopConf entries set earlier also apply
            // to reading the request file.
            FileSystem fs = requestPath.getFileSystem(getConf());
            try (BufferedReader br = new BufferedReader(
                    new InputStreamReader(fs.open(requestPath), StandardCharsets.UTF_8))) {
                String line;
                while ((line = br.readLine()) != null) {
                    // Blank lines are skipped and each line is trimmed, so "  /data/a  " becomes
                    // "/data/a"; the trimmed text is used verbatim as the work dir path, and a
                    // repeated line gives a repeated job option.
                    if (!line.trim().isEmpty()) {
                        distJobOptionsList.add(buildJobOption(line.trim(), srcPath, destPath, workTempPath));
                    }
                }
            }
        } catch (IOException e) {
            // buildJobOptions declares no checked exception, so a read failure becomes a
            // RuntimeException and any options already built are dropped.
            throw new RuntimeException("Failed to read distCpRequestFile " + distCpRequestFile
                    + " " + e.getMessage(), e);
        }
        return distJobOptionsList;
    }

    /**
     * Called once per work dir, so each job option gets its own matcher objects, and a matcher
     * file is read and initialized again for every job.
     */
    private DistJobOptions buildJobOption(String path, Path srcPath, Path destPath, Path workTempPath) {
        WorkDir workDir = new WorkDir();
        workDir.setDirPath(path);
        // A matcher file takes priority over a matcher object, for include and exclude alike.
        if (getIncludeMatcherFile() != null) {
            WorkFileMatcher matcher = new WorkFileRegexMatcher(getIncludeMatcherFile());
            // The matcher is initialized here, before the work dir receives it.
            matcher.initialize();
            workDir.setIncludeMatcher(matcher);
        } else if (getIncludeMatcher() != null) {
            workDir.setIncludeMatcher(getIncludeMatcher());
        }
        // Include and exclude are chosen independently, so a request may mix a matcher file for
        // one with a matcher object for the other.
        if (getExcludeMatcherFile() != null) {
            WorkFileMatcher matcher = new WorkFileRegexMatcher(getExcludeMatcherFile());
            matcher.initialize();
            workDir.setExcludeMatcher(matcher);
        } else if (getExcludeMatcher() != null) {
            workDir.setExcludeMatcher(getExcludeMatcher());
        }

        DistCpJobOptions jobOptions = new DistCpJobOptions(getConf());
        jobOptions.setWorkDir(workDir);
        // All job options of the request share the same work temp dir, resolved once in
        // buildJobOptions.
        jobOptions.setWorkTempDir(workTempPath.toString());
        jobOptions.setNumWorkers(getNumWorkers());
        jobOptions.setBatchPerJob(getBatchPerJob());
        jobOptions.setBatchPerTask(getBatchPerTask());
        jobOptions.setIgnoreFailures(isIgnoreFailures());
        jobOptions.setEnableCMS(isEnableCMS());
        jobOptions.setQueue(getQueue());
        jobOptions.setTaskTimeout(getTaskTimeOut());
        jobOptions.setHadoopConfMap(hadoopConf);
        // Every job gets the whole resolved source and destination, even when its work dir is a
        // single line from the request file.
        jobOptions.setSrcDir(srcPath.toString());
        jobOptions.setDestDir(destPath.toString());
        jobOptions.setBandWidthLimit(bandWidthLimit);
        jobOptions.setMode(mode);
        jobOptions.setStorageClass(storageClass);
        jobOptions.setDisableChecksum(disableChecksum);
        jobOptions.setOutputCodec(outputCodec);
        jobOptions.setDeleteOnSuccess(deleteOnSuccess);
        jobOptions.setEnableTransaction(enableTransaction);
        // Only the general preserve flag is set here; DistCpService turns on the directory-meta
        // flag just while it runs the follow-up job.
        jobOptions.setEnablePreserveStatus(enablePreserveMetaStatus);
        jobOptions.setSyncSourceDeleteOnDest(syncSourceDeleteOnDest);
        jobOptions.setTaskSerializeConcurrency(taskSerializeConcurrency);
        jobOptions.setTaskSplitMode(taskSplitMode);
        jobOptions.setSizePerTask(sizePerTask);
        return jobOptions;
    }
}
