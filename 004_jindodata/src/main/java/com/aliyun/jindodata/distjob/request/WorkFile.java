package com.aliyun.jindodata.distjob.request;

/**
 * One file or directory to process. Work files are ordered by path, so a batch taken from a
 * priority queue comes out sorted. The no-arg constructor and setters let tasks be read back from
 * their JSON form.
 */
public class WorkFile implements Comparable<WorkFile> {
  protected String filePath;
  /**
   * A directory listed without children is recorded with size -1.
   */
  protected long fileSize;
  protected boolean isDirectory;

  public WorkFile() {
  }

  public WorkFile(String filePath, long fileSize) {
    this(filePath, fileSize, false);
  }

  public WorkFile(String filePath, long fileSize, boolean isDirectory) {
    this.filePath = filePath;
    this.fileSize = fileSize;
    this.isDirectory = isDirectory;
  }

  public String getFilePath() {
    return filePath;
  }

  public void setFilePath(String filePath) {
    this.filePath = filePath;
  }

  public long getFileSize() {
    return fileSize;
  }

  public void setFileSize(long fileSize) {
    this.fileSize = fileSize;
  }

  public boolean isDirectory() {
    return isDirectory;
  }

  public void setDirectory(boolean isDirectory) {
    this.isDirectory = isDirectory;
  }

  @Override
  public int compareTo(WorkFile other) {
    return filePath.compareTo(other.filePath);
  }
}
