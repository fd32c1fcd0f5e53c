/*
 * Holds a file-block-locations reply as a block list and a return-code string. Both are null until
 * set, and the class only stores values without checking them.
 */
package com.aliyun.jindodata.jfssdk.core.protos;

public class JfsGetFileBlockLocationsReply {
  public JfsFileBlockInfoList getBlockList() {
    return blockList;
  }

  public void setBlockList(JfsFileBlockInfoList blockList) {
    this.blockList = blockList;
  }

  public String getRetCode() {
    return retCode;
  }

  public void setRetCode(String retCode) {
    this.retCode = retCode;
  }

  private JfsFileBlockInfoList blockList = null;
  private String retCode = null;
}
