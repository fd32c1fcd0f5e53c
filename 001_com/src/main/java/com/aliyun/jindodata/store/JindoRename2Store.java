package com.aliyun.jindodata.store;

import java.io.IOException;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;

/**
 * Directory-level operations: move the files of one folder into another, delete the files of a
 * folder, and move a path to its trash.
 */
public interface JindoRename2Store {
  boolean renameFiles(Path srcFolder, Path destFolder, boolean errorOnExists,
      boolean ignoreHidden) throws IOException;

  boolean moveToAppropriateTrash(Path path, Configuration conf) throws IOException;

  boolean deleteFiles(Path srcFolder) throws IOException;
}
