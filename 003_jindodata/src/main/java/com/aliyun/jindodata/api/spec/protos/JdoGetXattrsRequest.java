/*
 * Plain mutable holder for a request that reads several extended attributes of one file;
 * JdoGetXattrsRequestProto.unpackTo fills it and pack encodes it.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetXattrsRequest {

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public JdoFileXattrList getXattrList() {
    return xattrList;
  }

  public void setXattrList(JdoFileXattrList xattrList) {
    this.xattrList = xattrList;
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
   * Every field starts null; pack leaves any null field out of the encoded table, and unpackTo
   * sets null for fields absent in the buffer.
   */
  private String path = null;
  private JdoFileXattrList xattrList = null;
  private JdoExtraOptionsList extraOptionsList = null;
  private String traceID = null;
}
