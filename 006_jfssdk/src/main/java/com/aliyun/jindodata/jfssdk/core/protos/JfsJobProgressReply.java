package com.aliyun.jindodata.jfssdk.core.protos;

/**
 * Auto generated file from flatbuf schema.
 * DO NOT EDIT
 */
public class JfsJobProgressReply {
  private JfsJobProgressResult job = null;
  public JfsJobProgressResult getJob() { return job; }
  public void setJob(JfsJobProgressResult job) { this.job = job; }
}
