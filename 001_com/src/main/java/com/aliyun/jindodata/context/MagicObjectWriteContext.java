package com.aliyun.jindodata.context;

import com.aliyun.jindodata.store.JindoMpuStore;

import org.apache.hadoop.fs.Path;

/**
 * Write state of a magic-committer file. path is the final destination the data goes to,
 * holderPath the requested magic path (written empty on close) and pendingSetPath the file that
 * receives the commit data; mpuClient writes both.
 */
public class MagicObjectWriteContext extends WriteContext {
  public JindoMpuStore mpuClient;
  public Path pendingSetPath;
  public Path holderPath;
}
