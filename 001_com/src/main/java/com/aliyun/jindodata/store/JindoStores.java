package com.aliyun.jindodata.store;

import org.apache.hadoop.fs.Path;

/**
 * Entry point to the per-feature stores. Every getter is given the path the feature will be used
 * on, and hasCapOf tests an int capability code against a path. The getters return the feature
 * interfaces, so callers depend only on the operations each interface declares.
 */
public interface JindoStores {

  /**
   * whether the given path has the given capability
   */
  boolean hasCapOf(Path path, int cap);

  /**
   * the stores for archive support
   */
  JindoArchiveStore getArchiveStore(Path path);

  /**
   * the stores for snapshot
   */
  JindoSnapshotStore getSnapshotStore(Path path);

  /**
   * the stores for proxy user
   */
  JindoProxyUserStore getProxyUserStore(Path path);

  /**
   * the stores for ugm store
   */
  JindoUgmStore getUgmStore(Path path);

  /**
   * the stores for batch import
   */
  JindoBatchImportStore getBatchImportStore(Path path);

  /**
   * the stores for mpu support
   */
  JindoMpuStore getMpuStore(Path path);

  /**
   * the stores for dump file support
   */
  JindoDumpFileStore getDumpFileStore(Path path);

  /**
   * the stores for check async job status
   */
  JindoAsyncJobStore getAsyncJobStore(Path path);

  /**
   * the stores for jindo cache support
   */
  JindoCacheStore getCacheStore(Path path);

  /**
   * the stores for jindo report support
   */
  JindoReportStore getReportStore(Path path);

  /**
   * the stores for rename2 support
   */
  JindoRename2Store getRename2Store(Path path);

  /**
   * the stores for checksum2 support
   */
  JindoChecksum2Store getChecksum2Store(Path path);

  /**
   * the stores for checksum support
   */
  JindoChecksumStore getChecksumStore(Path path);

  /**
   * the stores for mount/umount support
   */
  JindoMountStore getMountStore(Path path);

  /**
   * the stores for meta cache diff/sync support
   */
  JindoMetaCacheStore getMetaCacheStore(Path path);

  /**
   * the stores for version support
   */
  JindoVersionStore getVersionStore(Path path);

  /**
   * the stores for setMeta support
   */
  JindoSetMetaStore getSetMetaStore(Path path);

  /**
   * the stores for tagging support
   */
  JindoTaggingStore getTaggingStore(Path path);

  /**
   * the stores for hsm support
   */
  JindoHsmStore getHsmStore(Path path);

  /**
   * the stores for lease support
   */
  JindoLeaseStore getLeaseStore(Path path);

  /**
   * the stores for dls support
   */
  JindoDlsStore getDlsStore(Path path);

  /**
   * the stores for inventory support
   */
  JindoDumpInventoryStore getDumpInventoryStore(Path path);

  /**
   * the stores for metrics support
   */
  JindoMetricsStore getMetricsStore(Path path);

  /**
   * the stores for batch job support
   */
  JindoBatchJobStore getBatchJobStore(Path path);
}
