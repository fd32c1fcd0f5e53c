/*
 * Extends JfsFileStatus with an optional extra-info object that holds a storage convert time and a
 * storage policy info. Both classes have package-private constructors, so only code in this
 * package creates them. extendedInfo starts null and storageConvertTime starts at -1, so callers
 * must handle both unset values.
 */
package com.aliyun.jindodata.jfssdk;

public class JfsExtendedFileStatus extends JfsFileStatus {
  private JfsFileStatusExtendedInfo extendedInfo = null;

  JfsExtendedFileStatus() {
    super();
  }

  public JfsFileStatusExtendedInfo getExtendedInfo() {
    return this.extendedInfo;
  }

  public void setExtendedInfo(JfsFileStatusExtendedInfo extendedInfo) {
    this.extendedInfo = extendedInfo;
  }

  public static class JfsFileStatusExtendedInfo {
    JfsFileStatusExtendedInfo() {
    }

    private long storageConvertTime = -1;
    private JfsStoragePolicyInfo storagePolicyInfo = null;

    public long getStorageConvertTime() {
      return this.storageConvertTime;
    }

    public void setStorageConvertTime(long storageConvertTime) {
      this.storageConvertTime = storageConvertTime;
    }

    public JfsStoragePolicyInfo getStoragePolicyInfo() {
      return this.storagePolicyInfo;
    }

    public void setStoragePolicyInfo(JfsStoragePolicyInfo storagePolicyInfo) {
      this.storagePolicyInfo = storagePolicyInfo;
    }
  }
}
