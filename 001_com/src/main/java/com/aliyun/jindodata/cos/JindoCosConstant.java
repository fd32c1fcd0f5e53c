package com.aliyun.jindodata.cos;

import com.aliyun.jindodata.common.JindoConstant;

/**
 * Configuration keys of the cos scheme. The deprecated keys, like those of oss, come in two
 * spellings, with "." and with "-" after "cos".
 */
public final class JindoCosConstant extends JindoConstant {
  public static final String FS_COS_SCHEME = "cos";
  public static final String FS_COS_PREFIX = "fs.cos.";

  public static final String[] DEPRECATED_FS_COS_PREFIX = {"fs.jfs.cache.cos.", "fs.jfs.cache.cos-"};
  public static final String[] DEPRECATED_COS_ACCESS_KEY_ID = {"fs.jfs.cache.cos.accessKeyId", "fs.jfs.cache.cos-accessKeyId"};
  public static final String[] DEPRECATED_COS_ACCESS_KEY_SECRET = {"fs.jfs.cache.cos.accessKeySecret", "fs.jfs.cache.cos-accessKeySecret"};
  public static final String[] DEPRECATED_COS_SECURITY_TOKEN = {"fs.jfs.cache.cos.securityToken", "fs.jfs.cache.cos-securityToken"};
  public static final String[] DEPRECATED_COS_ENDPOINT = {"fs.jfs.cache.cos.endpoint", "fs.jfs.cache.cos-endpoint"};
}
