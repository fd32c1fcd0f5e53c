/*
 * Defines key names and defaults for the dls filesystem scheme, on top of the inherited
 * JindoConstant. They cover credentials and credential providers, flush and hflush switches, read
 * and write buffer sizes, role and assume-role settings, temp directories, user-agent tags,
 * listing size, and whether URIs may carry secrets. Many keys are paired with a _DEFAULT constant,
 * and the class is final and holds no state.
 */
package com.aliyun.jindodata.dls;

import com.aliyun.jindodata.common.JindoConstant;

public final class JindoDlsConstant extends JindoConstant {
    //
    // --------- Jindo DLS Constant ---------
    //
    public static final String FS_DLS_SCHEME = "dls";
    /**
     * This has the same value as FS_DLS_PREFIX below; both name the fs.dls. prefix that most keys
     * here are built from.
     */
    public static final String DLS_CONF_PREFIX_KEY = "fs.dls.";
    public static final String DLS_ENDPOINT = "fs.dls.endpoint";
    public static final String DLS_ACCESS_KEY_ID = "fs.dls.accessKeyId";
    public static final String DLS_ACCESS_KEY_SECRET = "fs.dls.accessKeySecret";
    public static final String DLS_SECURITY_TOKEN = "fs.dls.securityToken";
    public static final String DLS_CREDENTIALS_PROVIDER = "fs.dls.credentials.provider";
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
    /**
     * Keys from here on are built by concatenation, so each full name is fs.dls. followed by its
     * suffix, as in fs.dls.security.credential.provider.path.
     */
    public static final String DLS_SECURITY_CREDENTIAL_PROVIDER_PATH = FS_DLS_PREFIX + "security.credential.provider.path";
    public static final String FS_DLS_NAMESPACE_PREFIX = FS_DLS_PREFIX + "namespace.";
    public static final int DLS_DEFAULT_PORT = -1;

    public static final String DLS_WRITE_BUFFER_SIZE = FS_DLS_PREFIX + "write.buffer.size";
    /**
     * The write and read buffers both default to 131072 bytes, which is 128 KiB.
     */
    public static final int DLS_WRITE_BUFFER_SIZE_DEFAULT = 131072;
    public static final String DLS_READ_BUFFER_SIZE = FS_DLS_PREFIX + "read.buffer.size";
    public static final int DLS_READ_BUFFER_SIZE_DEFAULT = 131072;
    public static final String DLS_READ_MAX_POS_BUFFER_SIZE = FS_DLS_PREFIX + "read.position.buffer.size";
    /**
     * The positional read buffer defaults to 1048576 bytes, which is 1 MiB, and the columnar
     * profile raises it to 1024*1024*16, which is 16 MiB.
     */
    public static final int DLS_READ_MAX_POS_BUFFER_SIZE_DEFAULT = 1048576;
    public static final String DLS_COLUMNAR_READ_MAX_POS_BUFFER_SIZE = FS_DLS_PREFIX + "read.profile.columnar.position.buffer.size";
    public static final int DLS_COLUMNAR_READ_MAX_POS_BUFFER_SIZE_DEFAULT = 1024 * 1024 * 16;
    public static final String DLS_PREAD_LOCKFREE = FS_DLS_PREFIX + "pread.lock-free";
    public static final boolean DLS_PREAD_LOCKFREE_DEFAULT = true;
    public static final String DLS_BUFFER_POOL = FS_DLS_PREFIX + "buffer.pool";
    public static final boolean DLS_BUFFER_POOL_DEFAULT = false;

    /**
     * The role, uid and policy keys sit under fs.dls. and are separate from the assume.role. keys
     * below.
     */
    public static final String ROLE = FS_DLS_PREFIX + "role";
    public static final String UID = FS_DLS_PREFIX + "uid";
    public static final String POLICY = FS_DLS_PREFIX + "policy";

    /**
     * The assume-role keys use the assume.role. prefix rather than fs.dls., so their full names,
     * such as assume.role.roleArn, sit outside the dls namespace.
     */
    public static final String AR_CONF_PREFIX_KEY = "assume.role.";
    public static final String AR_STS_ACCESS_KEY_ID = AR_CONF_PREFIX_KEY + "sts.accessKeyId";
    public static final String AR_STS_ACCESS_KEY_SECRET = AR_CONF_PREFIX_KEY + "sts.accessKeySecret";
    public static final String AR_STS_ENDPOINT = AR_CONF_PREFIX_KEY + "sts.endpoint";
    public static final String AR_ROLE_ARN = AR_CONF_PREFIX_KEY + "roleArn";
    public static final String AR_ROLE_SESSION_NAME = AR_CONF_PREFIX_KEY + "roleSessionName";
    public static final String AR_POLICY = AR_CONF_PREFIX_KEY + "policy";
    public static final String AR_DURATION_SECONDS_NAME = AR_CONF_PREFIX_KEY + "durationSeconds";

    public static final String AR_ASSUME_ROLE_FOR = AR_CONF_PREFIX_KEY + "assumeRoleFor";

    public static final String DLS_TMP_DATA_DIR = FS_DLS_PREFIX + "tmp.data.dirs";
    public static final String DLS_USER_NAME = FS_DLS_PREFIX + "user.name";
    public static final String DLS_USER_AGENT_MODULE = FS_DLS_PREFIX + "user.agent.module";
    public static final String DLS_USER_AGENT_FEATURES = FS_DLS_PREFIX + "user.agent.features";
    public static final String DLS_USER_AGENT_EXTENDED = FS_DLS_PREFIX + "user.agent.extended";
    /**
     * These are the default module and feature tags for the user-agent keys above.
     */
    public static final String DLS_USER_AGENT_MODULE_DEFAULT = "JindoSDK/6.10.9-nextarch";
    public static final String DLS_USER_AGENT_FEATURES_DEFAULT = "OSS-HDFS";

    //fs default conf
    public static final String FS_JINDO_DIRS = "fs.jindo.tmp-dirs";
    /**
     * Lists the five default directory names for fs.jindo.tmp-dirs, from _temporary to
     * _temporary_jindo.
     */
    public static final String[] FS_JINDO_DIRS_DEFAULT = {"_temporary", ".staging", ".hive-staging", "__magic", "_temporary_jindo"};
    public static final String FS_JINDO_ALLOW_FILE_OVERWRITE_DIR = "fs.jindo.allow-file-overwrite-dir";
    public static final boolean FS_JINDO_ALLOW_FILE_OVERWRITE_DIR_DEFAULT = true;

    //
    // --------- Jindo DLS FS ConF ---------
    //
    public static final String DLS_LIST_MAX_KEYS = FS_DLS_PREFIX + "max.keys";
    public static final int DLS_LIST_MAX_KEYS_DEFAULT = 100;

    public static final String DLS_URI_WITH_SECRETS_ENABLE = FS_DLS_PREFIX + "uri-with-secrets.enable";
    public static final boolean DLS_URI_WITH_SECRETS_ENABLE_DEFAULT = false;

}
