/*
 * Declares archive-related calls on Paths, each of which may throw IOException. create opens an
 * FSDataOutputStream with Hadoop's usual create parameters plus an archiveMode string. archive
 * takes an int flag, unarchive an int zipIndex and restore an int duration, and each returns its
 * own reply type.
 */
package com.aliyun.jindodata.store;

import com.aliyun.jindodata.api.spec.protos.JdoArchiveReply;
import com.aliyun.jindodata.api.spec.protos.JdoRestoreReply;
import com.aliyun.jindodata.api.spec.protos.JdoUnarchiveReply;

import java.io.IOException;

import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.util.Progressable;

public interface JindoArchiveStore {
  FSDataOutputStream create(Path src,
                            int bufferSize,
                            short replication,
                            long blockSize,
                            Progressable progress,
                            String archiveMode) throws IOException;

  JdoArchiveReply archive(Path path, int flag) throws IOException;

  JdoUnarchiveReply unarchive(Path path, int zipIndex) throws IOException;

  JdoRestoreReply restore(Path path, int duration) throws IOException;
}
