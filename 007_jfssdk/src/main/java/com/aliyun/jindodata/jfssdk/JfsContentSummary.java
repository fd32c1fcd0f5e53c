/*
 * Holds size and quota figures for one path as plain fields; each setter stores its value with no
 * check, so negative counts or usage above a quota are kept as given.
 */
package com.aliyun.jindodata.jfssdk;

public class JfsContentSummary {
  /**
   * Every field starts at 0 or null, so an unset figure reads the same as a real zero.
   */
  private String path = null;
  private long length = 0;
  private long fileCount = 0;
  private long directoryCount = 0;
  private long quota = 0;
  private long spaceConsumed = 0;
  /**
   * quota and spaceQuota are independent fields; nothing here links either one to fileCount or
   * spaceConsumed.
   */
  private long spaceQuota = 0;

  public String getPath() {
    return this.path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public long getLength() {
    return this.length;
  }

  public void setLength(long length) {
    this.length = length;
  }

  public long getFileCount() {
    return this.fileCount;
  }

  public void setFileCount(long fileCount) {
    this.fileCount = fileCount;
  }

  public long getDirectoryCount() {
    return this.directoryCount;
  }

  public void setDirectoryCount(long directoryCount) {
    this.directoryCount = directoryCount;
  }

  public long getQuota() {
    return this.quota;
  }

  public void setQuota(long quota) {
    this.quota = quota;
  }

  public long getSpaceConsumed() {
    return this.spaceConsumed;
  }

  public void setSpaceConsumed(long spaceConsumed) {
    this.spaceConsumed = spaceConsumed;
  }

  public long getSpaceQuota() {
    return this.spaceQuota;
  }

  public void setSpaceQuota(long spaceQuota) {
    this.spaceQuota = spaceQuota;
  }
}
