package com.aliyun.jindodata.jfssdk.core.protos;

/**
 * Auto generated file from flatbuf schema.
 * DO NOT EDIT
 */
public class JfsJobProgressResultList {
  private JfsJobProgressResult[] jobs = null;
  public JfsJobProgressResult[] getJobs() { return jobs; }
  public void setJobs(JfsJobProgressResult[] jobs) { this.jobs = jobs; }
}
