package com.aliyun.jindodata.jfssdk.core.protos;

/**
 * Auto generated file from flatbuf schema.
 * DO NOT EDIT
 */
public class JfsIsFileClosedRequest {
  private String path = null;
  private JfsExtraOptionsList extraOptionsList = null;
  public String getPath() { return path; }
  public void setPath(String path) { this.path = path; }
  public JfsExtraOptionsList getExtraOptionsList() { return extraOptionsList; }
  public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) { this.extraOptionsList = extraOptionsList; }
}
