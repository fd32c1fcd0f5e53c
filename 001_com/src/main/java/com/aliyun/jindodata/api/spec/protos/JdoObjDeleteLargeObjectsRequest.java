/*
 * Mutable holder for a request to delete many keys in one bucket: a bucket name, a version id, a
 * quiet flag and an array of keys.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoObjDeleteLargeObjectsRequest {

  public String getBucketName() {
    return bucketName;
  }

  public void setBucketName(String bucketName) {
    this.bucketName = bucketName;
  }

  public String getVersionId() {
    return versionId;
  }

  public void setVersionId(String versionId) {
    this.versionId = versionId;
  }

  public boolean getQuiet() {
    return quiet;
  }

  public void setQuiet(boolean quiet) {
    this.quiet = quiet;
  }

  public String[] getDeletedKeys() {
    return deletedKeys;
  }

  public void setDeletedKeys(String[] deletedKeys) {
    this.deletedKeys = deletedKeys;
  }

  /**
   * Reference fields default to null and quiet defaults to false, so an unset request carries no
   * keys. The getter returns this array itself, not a copy.
   */
  private String bucketName = null;
  private String versionId = null;
  private boolean quiet = false;
  private String[] deletedKeys = null;

}
