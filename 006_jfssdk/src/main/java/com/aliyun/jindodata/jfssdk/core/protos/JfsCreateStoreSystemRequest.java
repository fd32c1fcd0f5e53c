/*
 * Plain mutable holder for a create-store-system request: option text, an extra options list and a
 * trace ID, each null until set. JfsCreateStoreSystemRequestProto.pack reads it through the
 * getters, and unpackTo fills it through the setters.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsCreateStoreSystemRequest {

  public JfsCreateStoreSystemRequest() {}

  public String getOption() {
    return option;
  }

  public void setOption(String option) {
    this.option = option;
  }

  public JfsExtraOptionsList getExtraOptionsList() {
    return extraOptionsList;
  }

  public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) {
    this.extraOptionsList = extraOptionsList;
  }

  public String getTraceID() {
    return traceID;
  }

  public void setTraceID(String traceID) {
    this.traceID = traceID;
  }

  //  option message for creating the store system.
  private String option = null;

  //  extension parameters.
  private JfsExtraOptionsList extraOptionsList = null;

  // TraceID identifies the request.
  private String traceID = null;
}
