/*
 * Plain holder for an array of user metadata entries; the array starts out null.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoObjUserMetadataList {
  public JdoObjUserMetadata[] getMetaEntries() {
    return metaEntries;
  }
  public void setMetaEntries(JdoObjUserMetadata[] metaEntries) {
    this.metaEntries = metaEntries;
  }
  private JdoObjUserMetadata[] metaEntries = null;
}
