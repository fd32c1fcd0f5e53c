/*
 * Assigns each storage and cache capability a fixed short code, declared as implicitly public
 * static final constants of an interface, so a capability can be named by a small number. The
 * codes fall into bands: 0–18 and 30–52 for store interfaces, 70–90 for function features, and
 * 150–160 for engine features; the numbers between bands have no name here. Each code appears
 * once, so a value maps back to exactly one name, and a new entry must take an unused number to
 * keep that true.
 */
package com.aliyun.jindodata.api.spec;

/**
 * Jindo capabilities' definitions.
 */
public interface JdoCapDef {

    /* ==================== interface supported by JindoFileStore ==================== */

    // cap_name                // cap_brief
    short JDO_STORE_SNAPSHOT                        = 0;
    short JDO_STORE_ACL                             = 1;
    short JDO_STORE_TRUNCATE                        = 2;
    short JDO_STORE_FLUSH                           = 3;
    short JDO_STORE_FILE_CHECKSUM_MD5MD5_CRC32      = 4;
    short JDO_STORE_FILE_CHECKSUM_COMPOSITE_CRC     = 5;
    short JDO_STORE_APPEND                          = 6;
    short JDO_STORE_XATTR                           = 7;
    short JDO_STORE_SET_TIMES                       = 8;
    short JDO_STORE_SET_OWNER_PERMISSION            = 9;
    short JDO_STORE_SET_REPLICA                     = 10;
    short JDO_STORE_CONCAT                          = 11;
    short JDO_STORE_SYMLINK                         = 12;
    short JDO_STORE_TRASH_CLEANER                   = 13;
    short JDO_STORE_LIST_ITERATOR                   = 14;
    short JDO_STORE_AUDIT_LOG                       = 15;
    short JDO_STORE_ATOMIC_RENAME                   = 16;
    short JDO_STORE_LEASE                           = 17;       // lease
    short JDO_STORE_IS_FILE_CLOSED                  = 18;       // isFileClosed
    /**
     * Numbering jumps from 18 to 30 here, leaving 19–29 with no capability name in this interface.
     */
    short JDO_STORE_RANDOM_WRITE                    = 30;
    short JDO_STORE_BATCH_IMPORT                    = 31;
    short JDO_STORE_FALLOCATE                       = 32;
    short JDO_STORE_POSIX_LOCK                      = 33;
    short JDO_STORE_READ_WHILE_WRITE                = 34;
    short JDO_STORE_DUMP_FILE_INFO                  = 35;
    short JDO_STORE_MANAGE_USER_GROUPS              = 36;
    short JDO_STORE_MANAGE_PROXY_USERS              = 37;
    short JDO_STORE_CREATE_FILE_ONLY_PARENT_EXIST   = 38;
    short JDO_STORE_DUMP_INVENTORY                  = 39;
    /**
     * Numbering jumps again, from 39 to 50, so the codes 40–49 have no name here.
     */
    short JDO_STORE_MPU                             = 50;
    short JDO_STORE_ARCHIVE                         = 51;
    short JDO_STORE_OBJECT_ETAG                     = 52;

    /* ==================== FUNCTION INTERFACE FEATURE NUMBER DEFINITIONS ==================== */

    // cap_name                                     // cap_brief
    short JDO_STORE_PREFIX_LINK_RENAME              = 70;
    /**
     * This band starts at 70 on the line above, after 53–69 are left unnamed, and runs without
     * gaps through 73.
     */
    short JDO_STORE_BATCH_COPY                      = 71;
    short JDO_STORE_SHALLOW_COPY                    = 72;
    short JDO_STORE_ATOMIC_RENAME_OBJECT            = 73;

    // ops_proxy
    short JDO_STORE_APPEND_OBJECT                   = 74;
    short JDO_STORE_STAGING_FLUSH                   = 75;

    // metadata management
    short JDO_STORE_OBJECT_CHECKSUM                 = 76;
    short JDO_STORE_OBJECT_CHECKSUM2                = 77;
    short JDO_STORE_MULTI_VERSION                   = 78;
    short JDO_STORE_RENAME_GLOB                     = 79;
    short JDO_STORE_SET_META                      = 80;
    short JDO_STORE_TAGGING                         = 81;
    short JDO_STORE_STORAGE_POLICY                  = 82;
    /**
     * Jumps from 82 to 90, leaving 83–89 unnamed in this band.
     */
    short JDO_STORE_TRUNCATE_LARGER                 = 90;

    /* ==================== PRIVILEGE INTERFACE FEATURE NUMBER DEFINITIONS ==================== */

    // XEngine capabilities
    short JDO_XENGINE_READ_CACHE                    = 150;
    /**
     * Engine codes start at 150 on the line above and run without gaps to 160, well inside the
     * short range of -32768 to 32767.
     */
    short JDO_XENGINE_WRITE_CACHE                   = 151;
    short JDO_XENGINE_META_CACHE                    = 152;
    short JDO_XENGINE_RANGER_AUTH                   = 153;
    short JDO_XENGINE_PATH_REWRITE                  = 154;
    short JDO_XENGINE_UNIFIED_NS                    = 155;
    short JDO_XENGINE_CACHE_WARMUP                  = 156;
    short JDO_XENGINE_ATOMIC_CACHE                  = 157;
    short JDO_XENGINE_SLICE_CACHE                   = 158;
    short JDO_XENGINE_P2P_ACCELERATE                = 159;
    short JDO_XENGINE_TIERED_CACHE                  = 160;
}
