package com.aliyun.jindodata.s3;

import com.aliyun.jindodata.common.JindoConstant;

/**
 * Configuration keys of the s3 scheme. The deprecated keys, like those of oss, come in two
 * spellings, with "." and with "-" after "s3".
 */
public final class JindoS3Constant extends JindoConstant {
  public static final String FS_S3_SCHEME = "s3";
  public static final String FS_S3_PREFIX = "fs.s3.";

  public static final String[] DEPRECATED_FS_S3_PREFIX = {"fs.jfs.cache.s3.", "fs.jfs.cache.s3-"};
  public static final String[] DEPRECATED_S3_ACCESS_KEY_ID = {"fs.jfs.cache.s3.accessKeyId", "fs.jfs.cache.s3-accessKeyId"};
  public static final String[] DEPRECATED_S3_ACCESS_KEY_SECRET = {"fs.jfs.cache.s3.accessKeySecret", "fs.jfs.cache.s3-accessKeySecret"};
  public static final String[] DEPRECATED_S3_SECURITY_TOKEN = {"fs.jfs.cache.s3.securityToken", "fs.jfs.cache.s3-securityToken"};
  public static final String[] DEPRECATED_S3_ENDPOINT = {"fs.jfs.cache.s3.endpoint", "fs.jfs.cache.s3-endpoint"};
}
