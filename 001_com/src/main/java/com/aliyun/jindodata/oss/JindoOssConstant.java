/*
 * Holds the string keys and default values that a Hadoop Configuration is read with for the oss
 * filesystem, plus a few fixed values such as the scheme and the checksum mode names. Nothing here
 * is computed at runtime. Each caller pairs a key with a default from the same block, as
 * JindoOssFileSystem does when it reads buffer sizes, rename switches and listing flags. Several
 * settings appear twice, under a DLS_ and an OSS_ name with the same string, so reading either
 * constant reads one setting, though a few of those pairs carry different defaults.
 */
package com.aliyun.jindodata.oss;

import com.aliyun.jindodata.common.JindoConstant;

/**
 * Declared final, so it cannot be extended; static constants inherited from JindoConstant can also
 * be reached through this class name.
 */
public final class JindoOssConstant extends JindoConstant {

    /**
     * JindoOssFileSystem.initialize rejects any URI whose scheme is not exactly this string,
     * compared case-sensitively, and getScheme returns it.
     */
    public final static String FS_OSS_SCHEME = "oss";
    public final static String FS_OSS_SCHEME_VERSION = "dls";
    /**
     * Same string as FS_OSS_PREFIX; keys such as OSS_ENDPOINT are this prefix followed by a
     * setting name.
     */
    public final static String OSS_CONF_PREFIX_KEY = "fs.oss.";
    public static final String OSS_ENDPOINT = "fs.oss.endpoint";
    public static final String OSS_ACCESS_KEY_ID = "fs.oss.accessKeyId";
    public static final String OSS_ACCESS_KEY_SECRET = "fs.oss.accessKeySecret";
    /**
     * Older key prefixes, each in two spellings that differ only in a dot or a dash after oss. The
     * DEPRECATED_ arrays below list the full older keys for the access key id, secret, security
     * token and endpoint in both spellings.
     */
    public static final String[] DEPRECATED_FS_OSS_PREFIX = {"fs.jfs.cache.oss.", "fs.jfs.cache.oss-"};
    public static final String[] DEPRECATED_OSS_ACCESS_KEY_ID = {"fs.jfs.cache.oss.accessKeyId", "fs.jfs.cache.oss-accessKeyId"};
    public static final String[] DEPRECATED_OSS_ACCESS_KEY_SECRET = {"fs.jfs.cache.oss.accessKeySecret", "fs.jfs.cache.oss-accessKeySecret"};
    public static final String[] DEPRECATED_OSS_SECURITY_TOKEN = {"fs.jfs.cache.oss.securityToken", "fs.jfs.cache.oss-securityToken"};
    public static final String[] DEPRECATED_OSS_ENDPOINT = {"fs.jfs.cache.oss.endpoint", "fs.jfs.cache.oss-endpoint"};
    public static final String OSS_SECURITY_TOKEN = "fs.oss.securityToken";

    public static final String OSS_CREDENTIALS_PROVIDER =
            "fs.oss.credentials.provider";

    /**
     * Shares its string with DLS_CREDENTIAL_PROVIDER_ENDPOINT, so both constants name one setting;
     * JindoOssFileSystem.initializeCredential writes it when no access key pair is available.
     */
    public static final String OSS_CREDENTIAL_PROVIDER_ENDPOINT = "fs.oss.provider.endpoint";
    public static final String OSS_CREDENTIAL_PROVIDER_FORMAT = "fs.oss.provider.format";

    // //////////////////////////////////////////
    // ///////////// for DLS    ////////////////
    // //////////////////////////////////////////
    public static final String DLS_SECURITY_CREDENTIAL_PROVIDER_PATH =
            "fs.oss.security.credential.provider.path";
    public static final String DLS_CREDENTIAL_PROVIDER_ENDPOINT = "fs.oss.provider.endpoint";
    public static final String DLS_CREDENTIAL_PROVIDER_FORMAT = "fs.oss.provider.format";

    /**
     * Same string as FS_OSS_BUCKET_PREFIX, just as FS_DLS_DEFAULT_PORT below matches
     * OSS_DEFAULT_PORT.
     */
    public static final String FS_DLS_BUCKET_PREFIX = "fs.oss.bucket.";

    /**
     * -1 is the value java.net.URI returns from getPort when a URI has no port.
     */
    public static final int FS_DLS_DEFAULT_PORT = -1;

    public final static String FS_DLS_LOGIC_BLOCKSIZE = "fs.oss.blocksize";
    /**
     * 128 * 1024 * 1024 = 134,217,728 bytes, the same value as OSS_VIRTUAL_BLOCK_SIZE_DEFAULT,
     * which is read under the same fs.oss.blocksize key; the product is computed in int and fits
     * below Integer.MAX_VALUE.
     */
    public static long FS_DLS_BLOCKSIZE_DEFAULT = 128 * 1024 * 1024; // 128M

    public final static String DLS_RETRY_COUNT = "fs.oss.retry.count";
    public final static int DLS_RETRY_COUNT_DEFAULT = 5; // times

    public final static String DLS_TIMEOUT = "fs.oss.timeout.millisecond";
    /**
     * 31 * 1000 = 31,000 ms; this key counts milliseconds, while OSS_FILESYSTEM_TIMEOUT_IN_SECOND
     * further down is a separate key counted in seconds with a default of 10.
     */
    public final static int DLS_TIMEOUT_DEFAULT = 31 * 1000; // milliseconds

    public final static String DLS_CONNECTION_TIMEOUT = "fs.oss.connection.timeout.millisecond";
    public final static int DLS_CONNECTION_TIMEOUT_DEFAULT = 3100; // milliseconds

    public final static String DLS_IDLE_TIMEOUT = "fs.oss.idle.timeout.millisecond";
    public final static int DLS_IDLE_TIMEOUT_DEFAULT = 31 * 1000; // milliseconds

    public final static String DLS_ENABLE_HTTPS = "fs.oss.enable-https";
    public final static boolean DLS_ENABLE_HTTPS_DEFAULT = false;

    public final static String DLS_SEMI_MANAGED = "fs.oss.semi-managed";
    public final static boolean DLS_SEMI_MANAGED_DEFAULT = false;

    public final static String DLS_USE_SECOND_LEVEL_DOMAIN = "fs.oss.second.level.domain.enable";
    public final static boolean DLS_USE_SECOND_LEVEL_DOMAIN_DEFAULT = false;

    /**
     * Same key as OSS_BLOCK_LOCATION_ENABLE, but this default is true and that one is false, so
     * the effective default depends on which constant pair the reading code uses.
     */
    public final static String DLS_BLOCK_LOCATION_ENABLE = "fs.oss.block.location.enable";
    public final static boolean DLS_BLOCK_LOCATION_ENABLE_DEFAULT = true;

    /**
     * 128 * 1024 = 131,072 bytes; the same key and value appear again as OSS_WRITE_BUFFER_SIZE,
     * which is the pair JindoOssFileSystem.initializeCore reads before aligning it.
     */
    public final static String DLS_WRITER_BUFFER_SIZE = "fs.oss.write.buffer.size";
    public final static int DLS_WRITER_BUFFER_SIZE_DEFAULT = 128 * 1024;

    public final static String DLS_DATA_VERIFY_ENABLE = "fs.oss.data.verify.enable";
    public final static boolean DLS_DATA_VERIFY_ENABLE_DEFAULT = true;

    /**
     * Same key and default as OSS_READ_BUFFER_SIZE, the pair that initializeCore reads.
     */
    public final static String DLS_READER_BUFFER_SIZE = "fs.oss.read.buffer.size";
    public final static int DLS_READER_BUFFER_SIZE_DEFAULT = 128 * 1024;

    public final static String DLS_READER_OSS_ONLY = "fs.oss.read.oss-only";
    public final static boolean DLS_READER_OSS_ONLY_DEFAULT = false;

    public final static String DLS_DIRECT_UPLOAD_ENABLE = "fs.oss.direct.upload.enable";
    public final static boolean DLS_DIRECT_UPLOAD_ENABLE_DEFAULT = false;

    public final static String DLS_ASYNC_UPLOAD_ENABLE = "fs.oss.async.upload.enable";
    public final static boolean DLS_ASYNC_UPLOAD_ENABLE_DEFAULT = false;

    public final static String DLS_LIST_LOCATED_ENABLE = "fs.oss.list-located.enable";
    public final static boolean DLS_LIST_LOCATED_ENABLE_DEFAULT = true;

    public final static String DLS_LIST_LOCATED_RECACHE_ENABLE = "fs.oss.list-located.recache.enable";
    public final static boolean DLS_LIST_LOCATED_RECACHE_ENABLE_DEFAULT = true;

    public final static String DLS_READ_OSS_PERCENT = "fs.oss.read.oss.percent";
    public final static int DLS_READ_OSS_PERCENT_DEFAULT = 0;

    /**
     * Same key and default as OSS_BUFFER_POOL, which initializeCore passes to
     * JindoBufferFactory.setUsePool.
     */
    public final static String DLS_BUFFER_POOL = "fs.oss.buffer.pool";
    public final static boolean DLS_BUFFER_POOL_DEFAULT = false;

    /**
     * JindoOssFileSystem.listStatus reads this flag from the configuration on every call and sets
     * it on the list call.
     */
    public final static String DLS_IS_FROM_CMD = "fs.oss.isCmd";
    public final static boolean DLS_IS_FROM_CMD_DEFAULT = false;

    /**
     * Same key as OSS_FLUSH_ENABLE, whose default is false while this one is true.
     */
    public final static String DLS_ENABLE_FLUSH = "fs.oss.flush.enable";
    public final static boolean DLS_ENABLE_FLUSH_DEFAULT = true;

    /**
     * Two mode strings are defined for this key, and the default points at the MD5MD5CRC one.
     */
    public final static String DLS_CHECKSUM_COMBINE_MODE = "fs.oss.checksum.combine.mode";
    public final static String DLS_CHECKSUM_COMBINE_MODE_MD5 = "MD5MD5CRC";
    public final static String DLS_CHECKSUM_COMBINE_MODE_COMPOSITE = "COMPOSITE_CRC";
    public final static String DLS_CHECKSUM_COMBINE_MODE_DEFAULT = DLS_CHECKSUM_COMBINE_MODE_MD5;

    public final static String DLS_SHOW_CLOSE_LOG_ENABLE = "fs.oss.show-close-log";
    public final static boolean DLS_SHOW_CLOSE_LOG_ENABLE_DEFAULT = false;

    public static final String FS_OSS_PREFIX = "fs.oss.";
    public static final String OSS_SECURITY_CREDENTIAL_PROVIDER_PATH =
            "fs.oss.security.credential.provider.path";
    public static final String FS_OSS_BUCKET_PREFIX = "fs.oss.bucket.";
    public static final int OSS_DEFAULT_PORT = -1;

    public static final String OSS_JAVA_IMPL = "fs.oss.java-impl.enable";
    public static final boolean OSS_JAVA_IMPL_DEFAULT = false;

    /**
     * Same key as FS_DLS_LOGIC_BLOCKSIZE, with the same 134,217,728-byte default.
     */
    public static final String OSS_VIRTUAL_BLOCK_SIZE = "fs.oss.blocksize";
    public static final long OSS_VIRTUAL_BLOCK_SIZE_DEFAULT = 128 * 1024 * 1024;

    public static final String OSS_ALLOW_FILE_OVERWRITE_FOLDER = "fs.oss.allow-file-overwrite-folder";
    public final static boolean OSS_ALLOW_FILE_OVERWRITE_FOLDER_DEFAULT = true;

    public static final String OSS_FILESYSTEM_TIMEOUT_IN_SECOND = "fs.oss.timeout.second"; // second
    public static final int OSS_FILESYSTEM_TIMEOUT_IN_SECOND_DEFAULT = 10; // second

    public static final String OSS_BLOCK_LOCATION_ENABLE = "fs.oss.block.location.enable";
    public static final boolean OSS_BLOCK_LOCATION_ENABLE_DEFAULT = false;

    public static final String OSS_COPY_SIMPLE_MAX_BYTE = "fs.oss.copy.simple.max.byte";
    public static final long OSS_COPY_SIMPLE_MAX_BYTE_DEFAULT = -1;

    /**
     * initializeCore reads this into coreContext.enableHiveFastRename, and rename considers the
     * prefix-link path only when it is true.
     */
    public static final String OSS_PREFIX_LINK_WITH_HIVE_FAST_MOVE_ENABLE = "fs.oss.hive-fast-move.enable";
    public static final boolean OSS_PREFIX_LINK_WITH_HIVE_FAST_MOVE_ENABLE_DEFAULT = false;

    /**
     * listStatus reads this key with a true default on each call and passes the result to
     * JindoListCall.
     */
    public static final String OSS_SHOW_DIR_TIMESTAMP_ENABLE = "fs.oss.show-dir-timestamp";
    public static final boolean OSS_SHOW_DIR_TIMESTAMP_DEFAULT = true;

    public static final String OSS_WRITE_BUFFER_SIZE = "fs.oss.write.buffer.size";
    public static final int OSS_WRITE_BUFFER_SIZE_DEFAULT = 128 * 1024;

    public static final String OSS_READ_BUFFER_SIZE = "fs.oss.read.buffer.size";
    public static final int OSS_READ_BUFFER_SIZE_DEFAULT = 128 * 1024;

    /**
     * 1024 * 1024 = 1,048,576 bytes, eight times the 131,072-byte read buffer default;
     * initializeCore aligns the configured value and stores it as
     * coreContext.maxPositionBufferSize.
     */
    public static final String OSS_READ_MAX_POS_BUFFER_SIZE = "fs.oss.read.position.buffer.size";
    public static final int OSS_READ_MAX_POS_BUFFER_SIZE_DEFAULT = 1024 * 1024;

    public static final String OSS_BUFFER_POOL = "fs.oss.buffer.pool";
    public static final boolean OSS_BUFFER_POOL_DEFAULT = false;

    /**
     * The default and the maximum are both 1000, so the default already sits at the upper bound.
     */
    public static final String OSS_SUMMARY_BATCH_SIZE = "fs.oss.get-summary.batch-size";
    public static final int OSS_SUMMARY_BATCH_SIZE_DEFAULT = 1000;
    public static final int OSS_SUMMARY_BATCH_SIZE_MAX = 1000;

    public static final String OSS_DATA_VERIFY_ENABLE = "fs.oss.data.verify.enable";
    public final static boolean OSS_DATA_VERIFY_ENABLE_DEFAULT = true;

    public static final String OSS_SHOW_CLOSE_LOG_ENABLE = "fs.oss.show-close-log";
    public final static boolean OSS_SHOW_CLOSE_LOG_ENABLE_DEFAULT = false;


    // ///////// for assume role config //////////////
    public static final String ROLE = "fs.oss.role";
    public static final String UID = "fs.oss.uid";
    public static final String POLICY = "fs.oss.policy";


    public final static String OSS_BATCH_COPY_SIZE = "fs.oss.batch-copy.size";
    public final static int OSS_BATCH_COPY_SIZE_DEFAULT = 0;


    public final static String OSS_FLUSH_ENABLE = "fs.oss.flush.enable";
    public final static boolean OSS_FLUSH_ENABLE_DEFAULT = false;

    public final static String OSS_FLUSH_STAGING_PATH = "fs.oss.flush.staging.path";
    public final static String OSS_FLUSH_STAGING_PATH_DEFAULT = "tmp";

    /**
     * Each assume-role key below begins with this prefix and, unlike the fs.oss keys, has no
     * fs.oss. part.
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

    public static final String OSS_TMP_DATA_DIR = "fs.oss.tmp.data.dirs";
    public static final String OSS_TMP_FILE_CLEANER_ENABLE = "fs.oss.tmp.data.cleaner.enable";
    public static final String OSS_TMP_FILE_CLEANER_MIN_HOURS = "fs.oss.tmp.data.cleaner.min.hour";

    public static final String OSS_DATA_LAKE_STORAGE_ENABLE = "fs.oss.data.lake.storage.enable";

    /**
     * Equal to OSS_DATA_LAKE_STORAGE_ENABLE with the leading fs.oss. removed, that is,
     * OSS_CONF_PREFIX_KEY + this string gives that key.
     */
    public static final String DATA_LAKE_STORAGE_KEY_ENABLE_KEY = "data.lake.storage.enable";


    public static final String OSS_USER_AGENT_MODULE = "fs.oss.user.agent.module";
    public static final String OSS_USER_AGENT_FEATURES = "fs.oss.user.agent.features";
    public static final String OSS_USER_AGENT_MODULE_DEFAULT = "JindoSDK 4.6.1";
    public static final String OSS_HDFS_USER_AGENT_FEATURES_DEFAULT = "OSS-HDFS";


    /**
     * OSS_ATOMIC_RENAME_ENABLE, OSS_ATOMIC_RENAME_TYPE and both OTS_ keys start with this prefix.
     */
    public final static String FS_ATOMIC_RENAME_PREFIX = "fs.oss.atomic.rename.";
    /**
     * initializeCore copies this flag into coreContext.atomicRename; rename takes the atomic path
     * when it is true and the prefix-link path does not apply.
     */
    public final static String OSS_ATOMIC_RENAME_ENABLE = "fs.oss.atomic.rename.enable";
    public final static boolean OSS_ATOMIC_RENAME_DEFAULT = false;
    public final static String OSS_ATOMIC_RENAME_TYPE = "fs.oss.atomic.rename.type";
    public final static String OSS_ATOMIC_RENAME_TYPE_DEFAULT = "OSS";

    public final static String OTS_ENDPOINT = "fs.oss.atomic.rename.ots.endpoint";
    public final static String OTS_TABLE_NAME = "fs.oss.atomic.rename.ots.tableName";


    /**
     * Default list of four directory names for this key, which sits under fs.jindo. rather than
     * fs.oss.
     */
    public static final String FS_JINDO_DIRS = "fs.jindo.tmp-dirs";
    public static final String[] FS_JINDO_DIRS_DEFAULT =
            new String[]{"_temporary", ".staging", ".hive-staging", "__magic"};

    public static final String FS_JINDO_ALLOW_FILE_OVERWRITE_DIR =
            "fs.jindo.allow-file-overwrite-dir";
    public static final boolean FS_JINDO_ALLOW_FILE_OVERWRITE_DIR_DEFAULT =
            true;

    public static final String OSS_LIST_MAX_KEYS = "fs.oss.max.keys";
    public static final int OSS_LIST_MAX_KEYS_DEFAULT = 100;

    public static final String OSS_URI_WITH_SECRETS_ENABLE = "fs.oss.uri-with-secrets.enable";
    public static final boolean OSS_URI_WITH_SECRETS_ENABLE_DEFAULT = false;
}
