/*
 * Holds string keys for configuration, credentials and commit file names, shared so every caller
 * spells them the same way.
 */
package com.aliyun.jindodata.common;

public class JindoConstant {

    /**
     * Keys under the jindo.common. prefix; the OSS and S3 groups below each add their own
     * sub-prefix.
     */
    public static final String JINDO_COMMON_CONF_PREFIX_KEY = "jindo.common.";
    public static final String JINDO_COMMON_ACCESS_KEY_ID = "jindo.common.accessKeyId";
    public static final String JINDO_COMMON_ACCESS_KEY_SECRET = "jindo.common.accessKeySecret";
    public static final String JINDO_COMMON_SECURITY_TOKEN = "jindo.common.securityToken";

    public static final String JINDO_COMMON_OSS_CONF_PREFIX_KEY = "jindo.common.oss.";
    public static final String JINDO_COMMON_OSS_ENDPOINT = "jindo.common.oss.endpoint";

    public static final String JINDO_COMMON_S3_CONF_PREFIX_KEY = "jindo.common.s3.";
    public static final String JINDO_COMMON_S3_ENDPOINT = "jindo.common.s3.endpoint";

    /**
     * Unprefixed names; for example, the OSS prefix joined with OBJECT_ENDPOINT gives exactly
     * JINDO_COMMON_OSS_ENDPOINT.
     */
    public static final String OBJECT_ENDPOINT = "endpoint";
    public static final String OBJECT_ACCESS_KEY_ID = "accessKeyId";
    public static final String OBJECT_ACCESS_KEY_SECRET = "accessKeySecret";
    public static final String OBJECT_SECURITY_TOKEN = "securityToken";
    public static final String OBJECT_PROVIDER_ENDPOINT = "provider.endpoint";
    public static final String OBJECT_PROVIDER_FORMAT = "provider.format";


    /**
     * Keys in the fs.oss. namespace rather than under jindo.common.
     */
    public static final String CONF_LABEL_OSS_KEY_ID = "fs.oss.accessKeyId";
    public static final String CONF_LABEL_OSS_KEY_SECRET = "fs.oss.accessKeySecret";
    public static final String CONF_LABEL_OSS_ENDPOINT = "fs.oss.endpoint";


    public static final String MAGIC = "__magic";
    public static final String BASE = "__base";

    /**
     * File name suffixes; the second differs from the first only by the added word set.
     */
    public static final String PENDING_SUFFIX = ".pending";
    public static final String PENDINGSET_SUFFIX = ".pendingset";


    /**
     * Joined directly with verify.checksum.enabled, with no dot between them, this prefix gives
     * the key below.
     */
    public static final String MAGIC_COMMITTER_PREFIX =
            "fs.jdo.committer.magic";
    // format: fs.jdo.committer.magicverify.checksum.enabled
    public static final String MAGIC_COMMITTER_VERIFY_CHECKSUM_ENABLED =
            "fs.jdo.committer.magicverify.checksum.enabled";

    public static final String FS_PLUGIN_DIR = "fs.jdo.plugin.dir";

}
