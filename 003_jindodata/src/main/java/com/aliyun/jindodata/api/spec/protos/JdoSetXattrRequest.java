/*
 * Holds a set-xattr request as a plain mutable object: path, a namespace number, attribute name
 * and value, extra options and a trace ID, each with an unchecked getter and setter.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoSetXattrRequest {
  public JdoSetXattrRequest() {}

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public int getXAttrNs() {
    return xAttrNs;
  }

  public void setXAttrNs(int xAttrNs) {
    this.xAttrNs = xAttrNs;
  }

  public String getXAttrName() {
    return xAttrName;
  }

  public void setXAttrName(String xAttrName) {
    this.xAttrName = xAttrName;
  }

  public String getXAttrValue() {
    return xAttrValue;
  }

  public void setXAttrValue(String xAttrValue) {
    this.xAttrValue = xAttrValue;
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
   * Until a setter is called, the strings and the options list stay null and the namespace stays
   * 0.
   */
  private String path = null;
  private int xAttrNs = 0;
  private String xAttrName = null;
  private String xAttrValue = null;
  private JdoExtraOptionsList extraOptionsList = null;
  private String traceID = null;
}
