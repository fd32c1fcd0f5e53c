package com.aliyun.jindodata.store;

import com.aliyun.jindodata.api.spec.protos.JdoSnapshotDiffReportReply;

import java.io.IOException;

import org.apache.hadoop.fs.Path;

/**
 * Snapshots of a directory: it must be allowed first, then snapshots are created, renamed,
 * deleted and compared by name. createSnapshot returns the path it was given.
 */
public interface JindoSnapshotStore {
  Path createSnapshot(Path path, String snapshotName) throws IOException;

  void renameSnapshot(Path path, String snapshotOldName, String snapshotNewName)
      throws IOException;

  void deleteSnapshot(Path path, String snapshotName) throws IOException;

  void allowSnapshot(Path path) throws IOException;

  void disallowSnapshot(Path path) throws IOException;

  JdoSnapshotDiffReportReply snapshotDiff(Path path, String fromSnapshot, String toSnapshot)
      throws IOException;
}
