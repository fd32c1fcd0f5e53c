/*
 * Plain holder for a path-listing request, filled by JfsListPathsRequestProto.unpack and read by
 * its pack. It holds no logic.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsListPathsRequest {
  
  public String getPath() {
    return path;
  }
  public void setPath(java.lang.String path) {
    this.path = path;
  }
  public String getMarker() {
    return marker;
  }
  public void setMarker(java.lang.String marker) {
    this.marker = marker;
  }
  public int getMaxKeys() {
    return maxKeys;
  }
  public void setMaxKeys(int maxKeys) {
    this.maxKeys = maxKeys;
  }
  public boolean getNeedLocation() {
    return needLocation;
  }
  public void setNeedLocation(boolean needLocation) {
    this.needLocation = needLocation;
  }
  public JfsExtraOptionsList getExtraOptionsList() {
    return extraOptionsList;
  }
  public void setExtraOptionsList(JfsExtraOptionsList extraOptionsList) {
    this.extraOptionsList = extraOptionsList;
  }

  /**
   * These starting values equal what the table reader returns for absent slots, so a default
   * request packs and unpacks back to the same state.
   */
  private java.lang.String path = null;
  private java.lang.String marker = null;
  private int maxKeys = 0;
  private boolean needLocation = false;
  private JfsExtraOptionsList extraOptionsList = null;
}
