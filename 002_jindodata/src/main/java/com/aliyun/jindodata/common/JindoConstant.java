/*
 * Holds the configuration key names, their default values and the committer path markers for the
 * filesystem layer. Keys that start with "." are only suffixes. The code puts "fs." and a scheme
 * in front of them, as JindoListConfig does. Keys that start with "jindo.common." or "fs." are
 * full names and are used as they are. The file also defines two enums that select a metric format
 * and a metric type.
 */
package com.aliyun.jindodata.common;

public class JindoConstant {

  /**
   * Shared first part of every per-scheme key. For example, scheme "oss" plus FS_LIST_MAX_KEYS
   * gives "fs.oss.max.keys".
   */
  public static final String FS_CONF_PREFIX_KEY = "fs.";

  // Hadoop config related
  public static final String FS_LOG_TIMER_ENABLE = ".log.timer.enable";
  public static final boolean FS_LOG_TIMER_ENABLE_DEFAULT = true;

  public static final String FS_VECTORED_READ_ENABLE = ".vectored.read.enable";
  public static final boolean FS_VECTORED_READ_ENABLE_DEFAULT = true;

  public static final String FS_VECTORED_READ_MIN_SEEK_SIZE = ".vectored.read.min.seek.size";
  /**
   * 16 * 1024 evaluates to 16384.
   */
  public static final int FS_VECTORED_READ_MIN_SEEK_SIZE_DEFAULT = 16 * 1024;
  public static final String FS_VECTORED_READ_MAX_MERGED_SIZE = ".vectored.read.max.merged.size";
  /**
   * 2 * 1024 * 1024 evaluates to 2097152.
   */
  public static final int FS_VECTORED_READ_MAX_MERGED_SIZE_DEFAULT = 2 * 1024 * 1024;

  public static final String FS_PREAD_LOCKFREE = ".pread.lock-free";
  public static final boolean FS_PREAD_LOCKFREE_DEFAULT = true;

  public static final String FS_READ_PROFILE_ENABLE = ".read.profile.enable";
  public static final boolean FS_READ_PROFILE_ENABLE_DEFAULT = true;
  /**
   * These three strings are choices for the read profile type, and "off" is the one named as the
   * default.
   */
  public static final String FS_READ_PROFILE_FALLBACK_TYPE = ".read.profile.fallback.type";
  public static final String FS_READ_PROFILE_TYPE_DEFAULT = "off";
  public static final String FS_READ_PROFILE_TYPE_COLUMNAR = "columnar";

  public static final String FS_READ_USE_PREAD = ".read.use-pread";
  public static final boolean FS_READ_USE_PREAD_DEFAULT = false;

  /**
   * The columnar profile defaults to true here, while the general FS_READ_USE_PREAD defaults to
   * false.
   */
  public static final String FS_COLUMNAR_READ_USE_PREAD = ".read.profile.columnar.use-pread";
  public static final boolean FS_COLUMNAR_READ_USE_PREAD_DEFAULT = true;

  public static final String FS_PREFIX_LINK_WITH_HIVE_FAST_MOVE_ENABLE = ".hive-fast-move.enable";
  public static final boolean FS_PREFIX_LINK_WITH_HIVE_FAST_MOVE_ENABLE_DEFAULT = false;

  public static final String FS_ATOMIC_RENAME_ENABLE = ".atomic.rename.enable";
  public static final boolean FS_ATOMIC_RENAME_DEFAULT = false;

  public static final String FS_DELETE_QUIET_ENABLE = ".delete.quiet.enable";
  public static final boolean FS_DELETE_QUIET_DEFAULT = true;

  public static final String FS_SHOW_OBJ_DIR_TIMESTAMP_ENABLE = ".show-dir-timestamp";
  public static final boolean FS_SHOW_OBJ_DIR_TIMESTAMP_DEFAULT = true;

  /**
   * JindoListConfig reads this into listMaxKeys for each scheme and falls back to 100 when the key
   * is absent.
   */
  public static final String FS_LIST_MAX_KEYS = ".max.keys";
  public static final int FS_LIST_MAX_KEYS_DEFAULT = 100;

  /**
   * These two keys have no default constant in this class, so each reader has to supply its own.
   */
  public static final String FS_SERVER_DEFAULTS_ENABLE = ".server.defaults.enable";
  public static final String FS_CALLER_CONTEXT_ENABLE = ".caller.context.enable";

  // Fs + normal hadoop fs config customized
  public static final String FS_IS_FROM_CMD = ".isCmd";
  /**
   * JindoListConfig reads this key and FS_IS_FROM_CMD with literal defaults: false here and true
   * for FS_IS_FROM_CMD.
   */
  public static final String FS_LIST_FALLBACK_ITERATIVE = ".list.fallback.iterative";
  public static final String FS_LIST_ITERATIVE_FIRST = ".list.iterative.first";
  public static final boolean FS_LIST_ITERATIVE_FIRST_DEFAULT = false;

  public static final String FS_REGISTER_SASL_PROVIDER = ".register.sasl.provider";

  public static final String FS_BUFFER_STALE_TIMEOUT = ".buffer.stale.timeout";
  /**
   * The default is negative, -1, so any code that reads this key must handle a value below zero.
   */
  public static final long FS_BUFFER_STALE_TIMEOUT_DEFAULT = -1;

  // Time cache config related
  public static final String FS_TIME_CACHE_UPDATE_INTERVAL = ".time.cache.update.interval";
  public static final long FS_TIME_CACHE_UPDATE_INTERVAL_DEFAULT = 1000; // 1000ms

  /**
   * Two output formats for metrics.
   */
  public enum MetricFormat {
    JSON, PROMETHEUS
  }
  public enum MetricType {
    /**
     * Six selectors for which groups of metrics are included.
     */
    SYSTEM_ONLY, STATIC_ONLY, DYNAMIC_ONLY, SYSTEM_STATIC_ONLY, SYSTEM_STATIC_BUCKET_ONLY, ALL
  }
  // System config related
  public static final String JINDO_COMMON_CONF_PREFIX_KEY = "jindo.common.";
  /**
   * These are full key names with no scheme slot. They are looked up exactly as written.
   */
  public static final String JINDO_COMMON_ACCESS_KEY_ID      = "jindo.common.accessKeyId";
  public static final String JINDO_COMMON_ACCESS_KEY_SECRET  = "jindo.common.accessKeySecret";
  public static final String JINDO_COMMON_SECURITY_TOKEN = "jindo.common.securityToken";
  /**
   * Each prefix ends with a dot, and the full key after it extends that prefix. For example,
   * JINDO_COMMON_OSS_ENDPOINT is JINDO_COMMON_OSS_CONF_PREFIX_KEY plus "endpoint".
   */
  public static final String JINDO_COMMON_OSS_CONF_PREFIX_KEY = "jindo.common.oss.";
  public static final String JINDO_COMMON_OSS_ENDPOINT = "jindo.common.oss.endpoint";
  public static final String JINDO_COMMON_S3_CONF_PREFIX_KEY = "jindo.common.s3.";
  public static final String JINDO_COMMON_S3_ENDPOINT = "jindo.common.s3.endpoint";

  /**
   * Bare names with no prefix. OBJECT_ENDPOINT is the same text as the last part of
   * JINDO_COMMON_OSS_ENDPOINT and CONF_LABEL_OSS_ENDPOINT.
   */
  public static final String OBJECT_ENDPOINT                = "endpoint";
  public static final String OBJECT_ACCESS_KEY_ID           = "accessKeyId";
  public static final String OBJECT_ACCESS_KEY_SECRET       = "accessKeySecret";
  public static final String OBJECT_SECURITY_TOKEN          = "securityToken";
  public static final String OBJECT_PROVIDER_ENDPOINT       = "provider.endpoint";
  public static final String OBJECT_PROVIDER_FORMAT         = "provider.format";

  /**
   * A full name for the "oss" scheme. It equals FS_CONF_PREFIX_KEY + "oss." +
   * OBJECT_ACCESS_KEY_ID.
   */
  public static final String CONF_LABEL_OSS_KEY_ID          = "fs.oss.accessKeyId";

  public static final String CONF_LABEL_OSS_KEY_SECRET = "fs.oss.accessKeySecret";
  public static final String CONF_LABEL_OSS_ENDPOINT = "fs.oss.endpoint";


  /**
   * Each of five operations (rename, remove, get-content-summary, get-file-info and
   * list-directory) has three suffix keys: enabled, failover and task-size-limit.
   */
  public static final String BATCH_JOB_RENAME_ENABLED = ".batch.job.rename.enabled";
  public static final String BATCH_JOB_REMOVE_ENABLED = ".batch.job.remove.enabled";
  public static final String BATCH_JOB_GET_CONTENT_SUMMARY_ENABLED = ".batch.job.get-content-summary.enabled";
  public static final String BATCH_JOB_GET_FILE_INFO_ENABLED = ".batch.job.get-file-info.enabled";
  public static final String BATCH_JOB_LIST_DIRECTORY_ENABLED = ".batch.job.list-directory.enabled";
  public static final String BATCH_JOB_RENAME_FAILOVER = ".batch.job.rename.failover";
  public static final String BATCH_JOB_REMOVE_FAILOVER = ".batch.job.remove.failover";
  public static final String BATCH_JOB_GET_CONTENT_SUMMARY_FAILOVER = ".batch.job.get-content-summary.failover";
  public static final String BATCH_JOB_GET_FILE_INFO_FAILOVER = ".batch.job.get-file-info.failover";
  public static final String BATCH_JOB_LIST_DIRECTORY_FAILOVER = ".batch.job.list-directory.failover";
  public static final String BATCH_JOB_RENAME_TASK_SIZE_LIMIT = ".batch.job.rename.task-size-limit";
  public static final String BATCH_JOB_REMOVE_TASK_SIZE_LIMIT = ".batch.job.remove.task-size-limit";
  public static final String BATCH_JOB_GET_CONTENT_SUMMARY_TASK_SIZE_LIMIT = ".batch.job.get-content-summary.task-size-limit";
  public static final String BATCH_JOB_GET_FILE_INFO_TASK_SIZE_LIMIT = ".batch.job.get-file-info.task-size-limit";
  public static final String BATCH_JOB_LIST_DIRECTORY_TASK_SIZE_LIMIT = ".batch.job.list-directory.task-size-limit";

  // Committer related
  public static final String MAGIC = "__magic";
  /**
   * Path markers used by the committers; ATTEMPT_PREFIX and JINDO_TEMPORARY are plain text, not
   * configuration keys.
   */
  public static final String ATTEMPT_PREFIX = "attempt_";
  public static final String JINDO_TEMPORARY = "_temporary_jindo";
  // Jindo System committer config
  public static final String FS_JINDO_COMMITTER_COMMIT_FILE_ENABLED = "fs.jdo.committer.commitFile.enable";
  /**
   * Unlike the suffixes above, these are complete keys under "fs.jdo.committer", so no scheme is
   * inserted.
   */
  public static final String FS_JINDO_COMMITTER_COMMIT_COMPATIBILITY_CHECK_ENABLED = "fs.jdo.committer.commitFile.compatibilityCheck.enable";
  public static final String FS_JINDO_COMMITTER_IN_MEM_COMMIT_ENABLED = "fs.jdo.committer.inmem.commit.enable";
  public static final String COMMIT_FILE = "_COMMIT_FILE";
  // Magic committer config
  public static final String BASE = "__base";
  /**
   * File-name endings for single pending commit data and for a set of it.
   */
  public static final String PENDING_SUFFIX = ".pending";
  public static final String PENDINGSET_SUFFIX = ".pendingset";
  /**
   * This prefix has no trailing dot, unlike the "jindo.common." prefixes.
   */
  public static final String MAGIC_COMMITTER_PREFIX = "fs.jdo.committer.magic";
  /**
   * A name for an attribute, not a configuration key.
   */
  public static final String MAGIC_COMMITTER_DATA_LENGTH_ATTR = "magic-data-length";
  public static final String MAGIC_COMMITTER_VERIFY_CHECKSUM_ENABLED = "fs.jdo.committer.magicverify.checksum.enabled";
  /**
   * These three names start with neither "fs." nor "jindo.common.".
   */
  public static final String MAGIC_IN_MEM_TRACKER_ENABLED = "magic.inmem.tracker.enable";
  public static final String MAGIC_IN_MEM_COMMIT_ENABLED = "magic.inmem.commit.enable";
  public static final String MAGIC_IN_MEM_COMPAT_CHECKER_ENABLED = "magic.inmem.compat.checker.enable";

  // Plugin
  public static final String FS_PLUGIN_DIR = "fs.jdo.plugin.dir";

  // Test config
  public static final String TEST_NNBENCH_ENABLED = "test.nnbench.enable";
  /**
   * Test-only keys, each a complete name.
   */
  public static final String TEST_NNBENCH_OPERATION = "test.nnbench.operation";
  public static final String TEST_NNBENCH_READ_FILE_AFTER_OPEN = "test.nnbench.readFileAfterOpen";

}
