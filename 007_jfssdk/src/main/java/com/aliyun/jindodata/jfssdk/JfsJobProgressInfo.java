/*
 * Mutable record of one job's progress; the setters store values unchecked, and fields left unset
 * read 0 or null.
 */
package com.aliyun.jindodata.jfssdk;

public class JfsJobProgressInfo {
  private String jobId = null;
  private String type = null;
  private String stage = null;
  /**
   * progress is kept as a String exactly as supplied, with no parsing or range check.
   */
  private String progress = null;
  /**
   * createTime and finishTime start at 0, so a 0 reads the same as a time never set; nothing
   * checks finishTime against createTime.
   */
  private long createTime = 0;
  private long finishTime = 0;
  private String detail = null;
  /**
   * state is a plain int with no named values here; 0 is its default before setState is called.
   */
  private int state = 0;
  private String message = null;

  public String getJobId() {
    return this.jobId;
  }

  public void setJobId(String jobId) {
    this.jobId = jobId;
  }

  public String getType() {
    return this.type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getStage() {
    return this.stage;
  }

  public void setStage(String stage) {
    this.stage = stage;
  }

  public String getProgress() {
    return this.progress;
  }

  public void setProgress(String progress) {
    this.progress = progress;
  }

  public long getCreateTime() {
    return this.createTime;
  }

  public void setCreateTime(long createTime) {
    this.createTime = createTime;
  }

  public long getFinishTime() {
    return this.finishTime;
  }

  public void setFinishTime(long finishTime) {
    this.finishTime = finishTime;
  }

  public String getDetail() {
    return this.detail;
  }

  public void setDetail(String detail) {
    this.detail = detail;
  }

  public int getState() {
    return this.state;
  }

  public void setState(int state) {
    this.state = state;
  }

  public String getMessage() {
    return this.message;
  }

  public void setMessage(String message) {
    this.message = message;
  }
}
