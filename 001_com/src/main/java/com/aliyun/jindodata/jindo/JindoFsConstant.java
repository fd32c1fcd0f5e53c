/*
 * Holds the scheme names, configuration keys and defaults used by the jindo file system and its
 * credential handling.
 */
package com.aliyun.jindodata.jindo;

import com.aliyun.jindodata.common.JindoConstant;

public final class JindoFsConstant extends JindoConstant {

  public static final String FS_OSS_SCHEME = "oss";
  public static final String FS_JINDO_S3_SCHEME = "s3";
  public static final String FS_JINDO_HDFS_SCHEME = "hdfs";
  public static final String FS_JINDO_SCHEME = "jindo";

  /**
   * Most keys below are built from this prefix; JINDO_RPC_ADDRESS is spelled out in full but
   * starts with the same text.
   */
  public static final String JINDO_CONF_PREFIX_KEY = "fs.jindo.";
  public static final String JINDO_RPC_ADDRESS = "fs.jindo.namespace.rpc.address";
  public static final String JINDO_ENDPOINT = JINDO_CONF_PREFIX_KEY + "endpoint";
  public static final String JINDO_ACCESS_KEY_ID = JINDO_CONF_PREFIX_KEY + "accessKeyId";
  public static final String JINDO_ACCESS_KEY_SECRET = JINDO_CONF_PREFIX_KEY + "accessKeySecret";
  public static final String JINDO_SECURITY_TOKEN = JINDO_CONF_PREFIX_KEY + "securityToken";
  public static final String JINDO_CREDENTIALS_PROVIDER = JINDO_CONF_PREFIX_KEY + "credentials.provider";
  /**
   * A port of -1 means no port is set, the same value java.net.URI returns when a URI has no port.
   */
  public static final int FS_JINDO_DEFAULT_PORT = -1;
  public static final String FS_JINDO_LOGIC_BLOCKSIZE = "fs.jindo.blocksize";
  /**
   * 8 * 1024 * 1024 gives 8388608 bytes; the product is computed in int and stays well within
   * range.
   */
  public static long FS_JINDO_BLOCKSIZE_DEFAULT = 8 * 1024 * 1024;

  public static final String JINDO_FS_WRITER_BUFFER_SIZE = "fs.jindo.write.buffer.size";
  /**
   * Both buffer defaults are 131072 bytes, and configured values are aligned before use.
   */
  public static final int JINDO_FS_WRITER_BUFFER_SIZE_DEFAULT = 128 * 1024;
  public static final String JINDO_FS_READER_BUFFER_SIZE = "fs.jindo.read.buffer.size";
  public static final int JINDO_FS_READER_BUFFER_SIZE_DEFAULT = 128 * 1024;

  public static final String JINDO_SHOW_CLOSE_LOG_ENABLE = "fs.jindo.show-close-log";
  public static final boolean JINDO_SHOW_CLOSE_LOG_ENABLE_DEFAULT = false;

  public static final String JINDO_REPLICATION_KEY = "fs.jindo.replication";
  public static final short JINDO_REPLICATION_VALUE = 3;
}
