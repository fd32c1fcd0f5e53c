/*
 * Plain mutable holder for a request asking whether a file has a capability;
 * JdoHasCapOfRequestProto fills and encodes it.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * 检查文件是否具有某种能力的请求
 */
public class JdoHasCapOfRequest {

  public int getCap() {
    return cap;
  }

  public void setCap(int cap) {
    this.cap = cap;
  }

  /**
   * 文件路径
   */
  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public JdoExtraOptionsList getExtraOptionsList() {
    return extraOptionsList;
  }

  public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
    this.extraOptionsList = extraOptionsList;
  }

  public String getTraceID() {
    return traceID;
  }

  public void setTraceID(String traceID) {
    this.traceID = traceID;
  }

  /**
   * cap starts at 0; pack writes ints with default 0, so a 0 cap is not stored yet still reads
   * back as 0.
   */
  private int cap = 0;
  private String path = null;
  private JdoExtraOptionsList extraOptionsList = null;
  private String traceID = null;
}
