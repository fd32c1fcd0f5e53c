package com.aliyun.jindodata.store;

import com.aliyun.jindodata.types.JindoMetaFileStatus;

import java.io.IOException;

import org.apache.hadoop.fs.Path;

/**
 * Writes the whole metadata of a file status (owner, group, permission, times, replication,
 * block size, ACLs and xattrs) onto a path in one call.
 */
public interface JindoSetMetaStore {
  void setMeta(Path path, JindoMetaFileStatus metaStatus) throws IOException;
}
