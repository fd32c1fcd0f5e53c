/*
 * Request for the Archive action with a storage policy. It turns on both the legacy and tagging
 * flags, and it is the only request class shown that sets tagging.
 */
package com.aliyun.jindodata.table.tools.hive.policy;

import javax.annotation.Nullable;

public class SetStorageClassRequest extends TableStorageRequest {

  public SetStorageClassRequest(String tblName, int storagePolicy,
                                @Nullable String condition) {
    super(tblName, storagePolicy, Action.Archive.getName(), condition);
    setLegacy(true);
    setUseTagging(true);
  }
}
