/*
 * Holds the copy settings on top of the generic DistJobOptions, built from a Hadoop Configuration.
 * Its getters are read elsewhere in the package: mode by DistCpJob, and enableTransaction and
 * destDir by DistCpJobCluster. Setters store values as given, except setTaskSplitMode. The
 * positivity checks on task batch, serialize concurrency and size per task are made in
 * DistCpCmd.processOptions, not here.
 */
package com.aliyun.jindodata.distcp;

import com.aliyun.jindodata.distjob.job.DistJobOptions;

import org.apache.hadoop.conf.Configuration;

public class DistCpJobOptions extends DistJobOptions {
    /**
     * Shared with DistCpCmd so the command and these options start from the same values.
     * DEFAULT_SIZE_PER_TASK is 256 × 1024 × 1024 = 268,435,456, computed in long arithmetic.
     */
    public static final int DEFAULT_TASK_SERIALIZE_CONCURRENCY = 100;
    public static final long DEFAULT_SIZE_PER_TASK = 256L * 1024L * 1024L;

    private String srcDir;
    private String destDir;
    /**
     * The default of -1 matches the value DistCpCmd keeps when --bandWidth is absent.
     */
    private int bandWidthLimit = -1;
    /**
     * COPY unless set. DistCpJob picks the diff cluster and planner only for DIFF.
     */
    private DistCpMode mode = DistCpMode.COPY;
    private String storageClass = "";
    private boolean disableChecksum = false;
    /**
     * The "keep" codec and the empty storage class mirror DistCpCmd's defaults.
     */
    private String outputCodec = "keep";
    private boolean deleteOnSuccess = false;
    private boolean enableTransaction = false;
    /**
     * enablePreserveStatus and preserveDirMetaStatus are separate flags with their own setters,
     * and neither one changes the other.
     */
    private boolean enablePreserveStatus = false;
    private boolean preserveDirMetaStatus = false;
    private boolean syncSourceDeleteOnDest = false;
    private int taskSerializeConcurrency = DEFAULT_TASK_SERIALIZE_CONCURRENCY;
    private DistCpTaskSplitMode taskSplitMode = DistCpTaskSplitMode.HYBRID;
    private long sizePerTask = DEFAULT_SIZE_PER_TASK;

    public DistCpJobOptions(Configuration conf) {
        super(conf);
    }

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

    public int getBandWidthLimit() {
        return bandWidthLimit;
    }

    public void setBandWidthLimit(int bandWidthLimit) {
        this.bandWidthLimit = bandWidthLimit;
    }

    public DistCpMode getMode() {
        return mode;
    }

    public void setMode(DistCpMode mode) {
        this.mode = mode;
    }

    public String getStorageClass() {
        return storageClass;
    }

    public void setStorageClass(String storageClass) {
        this.storageClass = storageClass;
    }

    public boolean isDisableChecksum() {
        return disableChecksum;
    }

    public void setDisableChecksum(boolean disableChecksum) {
        this.disableChecksum = disableChecksum;
    }

    public String getOutputCodec() {
        return outputCodec;
    }

    public void setOutputCodec(String outputCodec) {
        this.outputCodec = outputCodec;
    }

    public boolean isDeleteOnSuccess() {
        return deleteOnSuccess;
    }

    public void setDeleteOnSuccess(boolean deleteOnSuccess) {
        this.deleteOnSuccess = deleteOnSuccess;
    }

    public boolean isEnableTransaction() {
        return enableTransaction;
    }

    public void setEnableTransaction(boolean enableTransaction) {
        this.enableTransaction = enableTransaction;
    }

    public boolean isEnablePreserveStatus() {
        return enablePreserveStatus;
    }

    public void setEnablePreserveStatus(boolean enablePreserveStatus) {
        this.enablePreserveStatus = enablePreserveStatus;
    }

    public boolean isPreserveDirMetaStatus() {
        return preserveDirMetaStatus;
    }

    public void setPreserveDirMetaStatus(boolean preserveDirMetaStatus) {
        this.preserveDirMetaStatus = preserveDirMetaStatus;
    }

    public boolean isSyncSourceDeleteOnDest() {
        return syncSourceDeleteOnDest;
    }

    public void setSyncSourceDeleteOnDest(boolean syncSourceDeleteOnDest) {
        this.syncSourceDeleteOnDest = syncSourceDeleteOnDest;
    }

    public int getTaskSerializeConcurrency() {
        return taskSerializeConcurrency;
    }

    public void setTaskSerializeConcurrency(int taskSerializeConcurrency) {
        this.taskSerializeConcurrency = taskSerializeConcurrency;
    }

    public DistCpTaskSplitMode getTaskSplitMode() {
        return taskSplitMode;
    }

    public void setTaskSplitMode(DistCpTaskSplitMode taskSplitMode) {
        // Null is replaced by HYBRID, and the field starts as HYBRID, so getTaskSplitMode never
        // returns null.
        this.taskSplitMode = taskSplitMode == null ? DistCpTaskSplitMode.HYBRID : taskSplitMode;
    }

    public long getSizePerTask() {
        return sizePerTask;
    }

    public void setSizePerTask(long sizePerTask) {
        // No check here, so a zero or negative value is stored as given.
        this.sizePerTask = sizePerTask;
    }
}
