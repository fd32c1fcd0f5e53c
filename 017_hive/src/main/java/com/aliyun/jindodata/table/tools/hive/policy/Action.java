package com.aliyun.jindodata.table.tools.hive.policy;

/**
 * The actions a storage-policy request can carry. getName is the canonical name that requests store
 * and that Utils matches ignoring case.
 */
public enum Action {
  Archive,
  Unarchive,
  Restore,
  CheckRestoreComplete,
  CheckBeStoragePolicy;

  public String getName() {
    return name();
  }
}
