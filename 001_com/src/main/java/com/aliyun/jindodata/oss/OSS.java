package com.aliyun.jindodata.oss;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.DelegateToFileSystem;

/**
 * The FileContext (AbstractFileSystem) binding of the oss scheme, set by
 * fs.AbstractFileSystem.oss.impl: every call goes to a JindoOssFileSystem.
 */
public class OSS extends DelegateToFileSystem {

  public OSS(URI theUri, Configuration conf) throws IOException, URISyntaxException {
    super(theUri, new JindoOssFileSystem(), conf, JindoOssConstant.FS_OSS_SCHEME, false);
  }

  @Override
  public int getUriDefaultPort() {
    return JindoOssConstant.OSS_DEFAULT_PORT;
  }
}
