/*
 * Plain holder for a system-type request with a path, optional extra options and a trace ID. Every
 * field defaults to null.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetSysTypeRequest {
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
   * JdoGetSysTypeRequestProto.pack omits null fields from the encoded table, and unpack sets them
   * back to null.
   */
  private String path = null;
  private JdoExtraOptionsList extraOptionsList = null;
  private String traceID = null;
}
