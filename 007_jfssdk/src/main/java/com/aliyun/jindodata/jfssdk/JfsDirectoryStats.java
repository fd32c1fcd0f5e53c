/*
 * Holds summary figures for a directory: total size, file and directory counts, and sizes split by
 * storage class (standard, infrequent, archive, cold archive and deep cold archive). All fields
 * are primitive longs that start at zero and are set through setters with no checks. The getters
 * spell out the storage classes, while the fields use short forms.
 */
package com.aliyun.jindodata.jfssdk;

public class JfsDirectoryStats {
  /**
   * Nothing ties this total to the per-class sizes; each value is stored exactly as given.
   */
  private long size;
  private long fileCount;
  private long directoryCount;
  private long stdSize;
  private long iaSize;
  private long arSize;
  private long coldarSize;
  private long deepColdarSize;

  public long getSize() {
    return this.size;
  }

  public void setSize(long size) {
    this.size = size;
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

  public long getStandardSize() {
    return this.stdSize;
  }

  public void setStandardSize(long stdSize) {
    this.stdSize = stdSize;
  }

  public long getInfrequentSize() {
    return this.iaSize;
  }

  public void setInfrequentSize(long iaSize) {
    this.iaSize = iaSize;
  }

  public long getArchiveSize() {
    return this.arSize;
  }

  public void setArchiveSize(long arSize) {
    this.arSize = arSize;
  }

  public long getColdArchiveSize() {
    return this.coldarSize;
  }

  public void setColdArchiveSize(long coldarSize) {
    this.coldarSize = coldarSize;
  }

  public long getDeepColdArchiveSize() {
    return this.deepColdarSize;
  }

  public void setDeepColdArchiveSize(long deepColdarSize) {
    this.deepColdarSize = deepColdarSize;
  }
}
