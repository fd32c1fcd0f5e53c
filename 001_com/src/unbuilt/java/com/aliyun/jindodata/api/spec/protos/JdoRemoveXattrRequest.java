/*
 * Holds the decoded fields of a remove-xattr request: a path, an attribute name, a recursive flag
 * and optional extra options. JdoRemoveXattrRequestProto fills it in unpackTo and reads it in
 * pack.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoRemoveXattrRequest {

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public String getXAttrName() {
    return xAttrName;
  }

  public void setXAttrName(String xAttrName) {
    this.xAttrName = xAttrName;
  }

  public boolean getRecursive() {
    return recursive;
  }

  public void setRecursive(boolean recursive) {
    this.recursive = recursive;
  }

  public JdoExtraOptionsList getExtraOptionsList() {
    return extraOptionsList;
  }

  public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
    this.extraOptionsList = extraOptionsList;
  }

  private String path = null;
  private String xAttrName = null;
  /**
   * False matches the FlatBuffers default, so false is not stored and reads back as false.
   */
  private boolean recursive = false;
  private JdoExtraOptionsList extraOptionsList = null;
}
