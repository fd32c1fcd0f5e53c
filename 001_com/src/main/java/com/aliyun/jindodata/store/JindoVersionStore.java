/*
 * Contract for stores that keep object versions. A path's versions can be listed as one array or
 * page by page through a RemoteIterator, summed into a ContentSummary, or deleted.
 */
package com.aliyun.jindodata.store;

import com.aliyun.jindodata.types.JindoHadoopFileStatus;

import java.io.IOException;

import org.apache.hadoop.fs.ContentSummary;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.RemoteIterator;

/**
 * Object versions: listing, sizing and deleting a path together with its older versions.
 */
public interface JindoVersionStore {
  JindoHadoopFileStatus[] listVersion(Path path, boolean recursive) throws IOException;

  RemoteIterator<FileStatus> listVersionIterative(Path path, int numEntries, String startAfter,
      String versionIdMarker) throws IOException;

  ContentSummary getContentSummaryVersion(Path path) throws IOException;

  boolean deleteVersion(Path path, boolean recursive) throws IOException;
}
