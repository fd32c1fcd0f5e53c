/*
 * Holds per-task settings for the copy task on top of the shared `DistTaskOptions`. `CpTask` reads
 * them to choose the copy action, the bandwidth, the codec, checksum verification, transaction
 * mode, metadata preservation, destination delete-sync, source deletion and retry counts.
 */
package com.aliyun.jindodata.distcp.task;

import com.aliyun.jindodata.distjob.task.DistTaskOptions;

import org.apache.hadoop.conf.Configuration;

public class CpTaskOptions extends DistTaskOptions {

  /**
   * A negative value leaves the copy unthrottled. `CpTask` multiplies a non-negative value by
   * 1024*1024 before passing it to the stream builder.
   */
  private int bandWidthLimit = -1;
  /**
   * "keep" is the only value under which `CpTask` verifies checksums after a copy.
   */
  private String outputCodec = "keep";
  private boolean syncFolder = false;
  private boolean verifyChecksum = false;
  private boolean deleteOnSuccess = false;
  /**
   * Retry count used by `CpTask` when deleting a corrupt destination or a copied source.
   */
  private int maxRetries = 10;
  /**
   * Defaults to empty. `DefaultCopyStream`'s own default is "standard".
   */
  private String storageClass = "";
  private boolean enableTransaction = false;
  /**
   * Applies to files. Directories are governed separately by `preserveDirMetaStatus`.
   */
  private boolean enablePreserveMetaStatus = false;
  private boolean preserveDirMetaStatus = false;
  /**
   * When set, each directory entry deletes destination children that are missing from the source.
   */
  private boolean syncSourceDeleteOnDest = false;

  public CpTaskOptions() {}

  public CpTaskOptions(Configuration conf) {
    super(conf);
  }

  public int getBandWidthLimit() {
    return bandWidthLimit;
  }

  public void setBandWidthLimit(int bandWidthLimit) {
    this.bandWidthLimit = bandWidthLimit;
  }

  public String getOutputCodec() {
    return outputCodec;
  }

  public void setOutputCodec(String outputCodec) {
    this.outputCodec = outputCodec;
  }

  public boolean isSyncFolder() {
    return syncFolder;
  }

  public void setSyncFolder(boolean syncFolder) {
    this.syncFolder = syncFolder;
  }

  public boolean isVerifyChecksum() {
    return verifyChecksum;
  }

  public void setVerifyChecksum(boolean verifyChecksum) {
    this.verifyChecksum = verifyChecksum;
  }

  public boolean isDeleteOnSuccess() {
    return deleteOnSuccess;
  }

  public void setDeleteOnSuccess(boolean deleteOnSuccess) {
    this.deleteOnSuccess = deleteOnSuccess;
  }

  public int getMaxRetries() {
    return maxRetries;
  }

  public void setMaxRetries(int maxRetries) {
    this.maxRetries = maxRetries;
  }

  public String getStorageClass() {
    return storageClass;
  }

  public void setStorageClass(String storageClass) {
    this.storageClass = storageClass;
  }

  public boolean isEnableTransaction() {
    return this.enableTransaction;
  }

  public void setEnableTransaction(boolean enableTransaction) {
    this.enableTransaction = enableTransaction;
  }

  public boolean isEnablePreserveMetaStatus() {
    return enablePreserveMetaStatus;
  }

  public void setEnablePreserveMetaStatus(boolean enablePreserveMetaStatus) {
    this.enablePreserveMetaStatus = enablePreserveMetaStatus;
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
}
