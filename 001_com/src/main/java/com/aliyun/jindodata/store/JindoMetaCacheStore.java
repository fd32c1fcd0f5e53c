/*
 * metaDiff returns a file-diff reply for a Path, optionally recursive. metaSync takes the same
 * Path and recursive flag plus a directory flag.
 */
package com.aliyun.jindodata.store;

import com.aliyun.jindodata.api.spec.protos.JdoFileDiffReply;

import java.io.IOException;

import org.apache.hadoop.fs.Path;

public interface JindoMetaCacheStore {
  JdoFileDiffReply metaDiff(Path path, boolean recursive) throws IOException;

  void metaSync(Path path,
                boolean recursive, boolean directory) throws IOException;
}
