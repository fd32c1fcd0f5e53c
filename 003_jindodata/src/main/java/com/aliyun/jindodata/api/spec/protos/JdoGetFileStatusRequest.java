/*
 * Holds the inputs of a single file-status request in memory: a path, an optional extra-options
 * list and a trace identifier, each null until set. JdoGetFileStatusRequestProto converts it to
 * and from buffer form.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetFileStatusRequest {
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

  private String path = null;
  private JdoExtraOptionsList extraOptionsList = null;
  private String traceID = null;
}
