/*
 * Mutable holder for a recover-lease request in unpacked form, with path, extra-options list and
 * trace ID, each null until set; JdoRecoverLeaseRequestProto converts it.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoRecoverLeaseRequest {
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
