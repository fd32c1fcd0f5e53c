/*
 * Plain holder for a finalize-file request: a flag that starts false and a trace ID that starts
 * null, both set through the accessors.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoFinalizeFileRequest {
  public boolean getImmediatelyComplete() {
    return immediatelyComplete;
  }

  public void setImmediatelyComplete(boolean immediatelyComplete) {
    this.immediatelyComplete = immediatelyComplete;
  }

  public String getTraceID() {
    return traceID;
  }

  public void setTraceID(String traceID) {
    this.traceID = traceID;
  }

  private boolean immediatelyComplete = false;
  private String traceID = null;
}
