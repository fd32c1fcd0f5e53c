/*
 * Mutable holder for a request to delete several keys in one bucket: a bucket name, a version id,
 * a quiet flag and an array of keys.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoObjDeleteObjectsRequest {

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
   * Reference fields default to null and quiet defaults to false, so an unset request names no
   * keys. The getter hands back this array itself.
   */
  private String bucketName = null;
  private String versionId = null;
  private boolean quiet = false;
  private String[] deletedKeys = null;

}
