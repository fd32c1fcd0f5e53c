/*
 * Holds the string keys and default values under which the dls filesystem reads its Hadoop
 * Configuration settings, adding them to the constants inherited from JindoConstant. Most keys sit
 * under the fs.dls. prefix, the assume-role keys under assume.role., and the temp-dir and
 * overwrite keys under fs.jindo.. JindoDlsFileSystem reads the credential, user-agent, user-name,
 * buffer-size and buffer-pool keys during initialization, and it writes some of them back into the
 * configuration.
 */
package com.aliyun.jindodata.dls;

import com.aliyun.jindodata.common.JindoConstant;

public final class JindoDlsConstant extends JindoConstant {
  // native filesystem scheme name
  public static final String FS_DLS_SCHEME = "dls";
  /**
   * Same value as FS_DLS_PREFIX below; both name the common prefix of the dls keys.
   */
  public static final String DLS_CONF_PREFIX_KEY = "fs.dls.";

  // config key
  public static final String DLS_ENDPOINT = "fs.dls.endpoint";
  /**
   * When both the key id and the secret resolve to non-empty values, initializeCredential
   * overwrites these keys with them; the token key is written only when a token is present.
   */
  public static final String DLS_ACCESS_KEY_ID = "fs.dls.accessKeyId";
  public static final String DLS_ACCESS_KEY_SECRET = "fs.dls.accessKeySecret";
  public static final String DLS_SECURITY_TOKEN = "fs.dls.securityToken";
  public static final String DLS_CREDENTIALS_PROVIDER = "fs.dls.credentials.provider";
  /**
   * Written by initializeCredential when no static key pair is found. It holds either the provider
   * endpoint and format from the credential context, or, for an authorization method starting with
   * java-, that method string itself as the endpoint; the format key is left untouched in the
   * second case.
   */
  public static final String DLS_CREDENTIAL_PROVIDER_ENDPOINT = "fs.dls.provider.endpoint";
  public static final String DLS_CREDENTIAL_PROVIDER_FORMAT = "fs.dls.provider.format";

  public static final String DLS_IS_FROM_CMD = "fs.dls.isCmd";
  public static final boolean DLS_IS_FROM_CMD_DEFAULT = false;

  public static final String DLS_ENABLE_FLUSH = "fs.dls.flush.enable";
  public static final boolean DLS_ENABLE_FLUSH_DEFAULT = true;
  public static final String DLS_ENABLE_HFLUSH = "fs.dls.hflush.enable";
  public static final boolean DLS_ENABLE_HFLUSH_DEFAULT = true;
  public static final String DLS_ENABLE_HFLUSH_INTERVAL_COUNT = "fs.dls.hflush.interval.count";
  public static final int DLS_ENABLE_HFLUSH_INTERVAL_COUNT_DEFAULT = 0;
  public static final String DLS_ENABLE_HFLUSH_BUFFER_SIZE = "fs.dls.hflush.buffer.size";
  public static final int DLS_ENABLE_HFLUSH_BUFFER_SIZE_DEFAULT = 0;

  public static final String FS_DLS_PREFIX = "fs.dls.";
  public static final String DLS_SECURITY_CREDENTIAL_PROVIDER_PATH = "fs.dls.security.credential.provider.path";

  /**
   * Followed by the URI authority and .authorization.method, giving
   * fs.dls.namespace.<authority>.authorization.method. initializeCredential consults this key
   * before the scheme-wide fs.dls.authorization.method.
   */
  public static final String FS_DLS_NAMESPACE_PREFIX = "fs.dls.namespace.";

  // using default port
  public static final int DLS_DEFAULT_PORT = -1;
  /**
   * Buffer sizes are read in bytes with getInt and stored only after
   * JindoCoreContext.alignBufferSize; 131072 is 128 KiB.
   */
  public static final String DLS_WRITE_BUFFER_SIZE = "fs.dls.write.buffer.size";
  public static final int DLS_WRITE_BUFFER_SIZE_DEFAULT = 131072;

  public static final String DLS_READ_BUFFER_SIZE = "fs.dls.read.buffer.size";
  public static final int DLS_READ_BUFFER_SIZE_DEFAULT = 131072;

  /**
   * Position-buffer limit of the default read profile (1 MiB); initializeCore also copies it into
   * the context's general maxPositionBufferSize.
   */
  public static final String DLS_READ_MAX_POS_BUFFER_SIZE = "fs.dls.read.position.buffer.size";
  public static final int DLS_READ_MAX_POS_BUFFER_SIZE_DEFAULT = 1048576;


  /**
   * Limit for the columnar read profile, 16 MiB, which is sixteen times the default profile's
   * limit.
   */
  public static final String DLS_COLUMNAR_READ_MAX_POS_BUFFER_SIZE = "fs.dls.read.profile.columnar.position.buffer.size";
  public static final int DLS_COLUMNAR_READ_MAX_POS_BUFFER_SIZE_DEFAULT = 16777216;

  public static final String DLS_PREAD_LOCKFREE = "fs.dls.pread.lock-free";
  public static final boolean DLS_PREAD_LOCKFREE_DEFAULT = true;

  /**
   * Read on every initializeCore and passed to JindoBufferFactory.setUsePool, which is called on
   * the class and not on the per-filesystem context.
   */
  public static final String DLS_BUFFER_POOL = "fs.dls.buffer.pool";
  public static final boolean DLS_BUFFER_POOL_DEFAULT = false;

  public static final String ROLE = "fs.dls.role";
  public static final String UID = "fs.dls.uid";
  public static final String POLICY = "fs.dls.policy";
  /**
   * These assume-role keys do not start with fs.dls., so they fall outside DLS_CONF_PREFIX_KEY.
   */
  public static final String AR_CONF_PREFIX_KEY = "assume.role.";
  public static final String AR_STS_ACCESS_KEY_ID = "assume.role.sts.accessKeyId";
  public static final String AR_STS_ACCESS_KEY_SECRET = "assume.role.sts.accessKeySecret";
  public static final String AR_STS_ENDPOINT = "assume.role.sts.endpoint";
  public static final String AR_ROLE_ARN = "assume.role.roleArn";
  public static final String AR_ROLE_SESSION_NAME = "assume.role.roleSessionName";
  public static final String AR_POLICY = "assume.role.policy";
  public static final String AR_DURATION_SECONDS_NAME = "assume.role.durationSeconds";
  public static final String AR_ASSUME_ROLE_FOR = "assume.role.assumeRoleFor";

  public static final String DLS_TMP_DATA_DIR = "fs.dls.tmp.data.dirs";

  /**
   * Used only when it is non-empty and the URI authority has the catalog prefix that
   * initializeCore tests; it then replaces the owner's short name in the login info sent to the
   * native layer.
   */
  public static final String DLS_USER_NAME = "fs.dls.user.name";

  // user-agent module
  public static final String DLS_USER_AGENT_MODULE = "fs.dls.user.agent.module";

  // user-agent features
  public static final String DLS_USER_AGENT_FEATURES = "fs.dls.user.agent.features";

  /**
   * When this key is unset or empty, initializeCore fills it from the filesystem's _EXTENDED
   * value, but only if that value is non-empty.
   */
  public static final String DLS_USER_AGENT_EXTENDED = "fs.dls.user.agent.extended";

  // user-agent module
  public static final String DLS_USER_AGENT_MODULE_DEFAULT = "JindoSDK/6.9.1-nextarch";

  // user-agent features
  public static final String DLS_USER_AGENT_FEATURES_DEFAULT = "OSS-HDFS";

  /**
   * Jindo.
   */
  public static final String FS_JINDO_DIRS = "fs.jindo.tmp-dirs";
  public static final String[] FS_JINDO_DIRS_DEFAULT = {"_temporary", ".staging", ".hive-staging", "__magic"};

  public static final String FS_JINDO_ALLOW_FILE_OVERWRITE_DIR = "fs.jindo.allow-file-overwrite-dir";
  public static final boolean FS_JINDO_ALLOW_FILE_OVERWRITE_DIR_DEFAULT = true;

  public static final String DLS_LIST_MAX_KEYS = "fs.dls.max.keys";
  public static final int DLS_LIST_MAX_KEYS_DEFAULT = 100;

  public static final String DLS_URI_WITH_SECRETS_ENABLE = "fs.dls.uri-with-secrets.enable";
  public static final boolean DLS_URI_WITH_SECRETS_ENABLE_DEFAULT = false;

}
