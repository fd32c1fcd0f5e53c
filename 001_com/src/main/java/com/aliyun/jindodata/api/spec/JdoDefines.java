/*
 * Defines the int codes for file types, open flags, extended-attribute namespaces, snapshot diffs,
 * ACL entries, restore status, permissions, actions, storage classes and states, object and
 * version types, CRC polynomials, checksum types and storage policies, grouped under their enum
 * headings. Most groups count up from zero, so one number means different things in different
 * groups, and a value only makes sense together with the group it came from. The open flags and
 * the permissions are bit values that combine with OR.
 */
package com.aliyun.jindodata.api.spec;

//
// JDO common definitions.
//

public interface JdoDefines {

    //// enum JDO_FILE_TYPE
    // corr to Jfsc_file_type_t

    int JDO_FILE_TYPE_UNKNOWN                       = 0x00;
    int JDO_FILE_TYPE_DIRECTORY                     = 0x01;
    int JDO_FILE_TYPE_FILE                          = 0x02;
    int JDO_FILE_TYPE_SYMLINK                       = 0x03;
    int JDO_FILE_TYPE_MOUNT_POINT                   = 0x04;


    //// enum JDO_OPEN_FLAG
    // corr to Jfsc_file_flag_t

    int JDO_OPEN_FLAG_CREATE                        = 0x01;
    /**
     * Flags 0x01 through 0x40 each take one bit, so they combine with OR; for example CREATE |
     * OVERWRITE is 0x01 | 0x02 = 0x03, and (flags & JDO_OPEN_FLAG_OVERWRITE) != 0 tests for one
     * flag.
     */
    int JDO_OPEN_FLAG_OVERWRITE                     = 0x02;
    int JDO_OPEN_FLAG_APPEND                        = 0x04;
    int JDO_OPEN_FLAG_SYNC_BLOCK                    = 0x08;
    int JDO_OPEN_FLAG_LAZY_PERSIST                  = 0x10;
    int JDO_OPEN_FLAG_NEW_BLOCK                     = 0x20;
    int JDO_OPEN_FLAG_NO_LOCAL_WRITE                = 0x40;
    /**
     * These three flags use bits 15, 16 and 17 (0x8000, 0x10000, 0x20000), well clear of bits 0–6
     * above, so they can be OR-ed with any of the lower flags without overlap.
     */
    int JDO_OPEN_FLAG_RANDOM_WRITE                  = 0x8000; // phantom flag for Jindo New
    int JDO_OPEN_FLAG_READ_ONLY                     = 0x10000; // phantom flag for native OSS SDK
    int JDO_OPEN_FLAG_READ_WRITE                    = 0x20000; // phantom flag for native OSS SDK


    //// enum JDO_XATTR_NAMESPACE
    // corr to Jfsc_xattr_namespace_t

    int JDO_XATTR_NAMESPACE_USER                    = 0x0000;
    /**
     * Namespaces are sequential codes 0–4, not bits, so they are compared for equality rather than
     * masked; the snapshot diff types below reuse the same numbers 0–4.
     */
    int JDO_XATTR_NAMESPACE_TRUSTED                 = 0x0001;
    int JDO_XATTR_NAMESPACE_SECURITY                = 0x0002;
    int JDO_XATTR_NAMESPACE_SYSTEM                  = 0x0003;
    int JDO_XATTR_NAMESPACE_RAW                     = 0x0004;


    //// enum JDO_SNAPSHOT_DIFF
    // corr to Jfsc_snapshot_diff_type_t

    int JDO_SNAPSHOT_DIFF_CREATE                    = 0x0000;
    int JDO_SNAPSHOT_DIFF_MODIFY                    = 0x0001;
    int JDO_SNAPSHOT_DIFF_DELETE                    = 0x0002;
    int JDO_SNAPSHOT_DIFF_RENAME                    = 0x0003;
    int JDO_SNAPSHOT_DIFF_NONE                      = 0x0004;


    //// enum JDO_ACL_ENTRY
    // corr to Jfsc_acl_entry_type_t / Jfsc_acl_entry_scope_t

    int JDO_ACL_ENTRY_USER                          = 0x0000;
    int JDO_ACL_ENTRY_GROUP                         = 0x0001;
    int JDO_ACL_ENTRY_MASK                          = 0x0002;
    int JDO_ACL_ENTRY_OTHER                         = 0x0003;

    /**
     * Scopes reuse 0 and 1, the same numbers as the entry types USER and GROUP, so a type and a
     * scope cannot share one int and have to be kept in separate values.
     */
    int JDO_ACL_ENTRY_SCOPE_ACCESS                  = 0x0000;
    int JDO_ACL_ENTRY_SCOPE_DEFAULT                 = 0x0001;


    //// enum JDO_RESTORE_STATUS
    // corr to Jfsc_restore_status_t

    int JDO_RESTORE_STATUS_UNKNOWN                  = 0x0000;
    int JDO_RESTORE_STATUS_RESTORING                = 0x0001;
    int JDO_RESTORE_STATUS_COMPLETED                = 0x0002;


    //// enum JDO_FILE_PERM
    // corr to Jfsc_acl_perm_t

    int JDO_FILE_PERM_NONE                          = 0;
    /**
     * Permission codes follow the Unix rwx bit layout of READ 4, WRITE 2 and EXECUTE 1, and each
     * combined value is their OR, for example READ_EXECUTE = 4 | 1 = 5 and ALL = 4 | 2 | 1 = 7.
     */
    int JDO_FILE_PERM_EXECUTE                       = 1;
    int JDO_FILE_PERM_WRITE                         = 2;
    int JDO_FILE_PERM_WRITE_EXECUTE                 = 3;
    int JDO_FILE_PERM_READ                          = 4;
    int JDO_FILE_PERM_READ_EXECUTE                  = 5;
    int JDO_FILE_PERM_READ_WRITE                    = 6;
    int JDO_FILE_PERM_ALL                           = 7;


    //// enum JDO_ACTION
    // corr to Jfsc_action_t

    int JDO_ACTION_UNKNOWN                          = 0x0000;
    /**
     * Operation codes run from 0x0001 to 0x0024 without gaps; 0x0025–0x0063 have no name here.
     */
    int JDO_ACTION_ABORT_UPLOAD                     = 0x0001;
    int JDO_ACTION_COMPLETE_UPLOAD                  = 0x0002;
    int JDO_ACTION_COPY_PART_SRC                    = 0x0003;
    int JDO_ACTION_COPY_PART_DST                    = 0x0004;
    int JDO_ACTION_CREATE                           = 0x0005;
    int JDO_ACTION_DELETE                           = 0x0006;
    int JDO_ACTION_GET_CONTENT_SUMMARY              = 0x0007;
    int JDO_ACTION_GET_FILE_CHECKSUM                = 0x0008;
    int JDO_ACTION_GET_FILE_STATUS                  = 0x0009;
    int JDO_ACTION_INIT_UPLOAD                      = 0x000A;
    int JDO_ACTION_LIST_MULTI_PART_UPLOAD           = 0x000B;
    int JDO_ACTION_LIST_UPLOAD                      = 0x000C;
    int JDO_ACTION_LIST_DIRECTORY                   = 0x000D;
    int JDO_ACTION_MKDIR                            = 0x000E;
    int JDO_ACTION_OPEN                             = 0x000F;
    int JDO_ACTION_PUT_OBJECT                       = 0x0010;
    int JDO_ACTION_READ_OBJECT                      = 0x0011;
    int JDO_ACTION_RENAME_SRC                       = 0x0012;
    int JDO_ACTION_RENAME_DST                       = 0x0013;
    int JDO_ACTION_TRUNCATE_OBJECT                  = 0x0014;
    int JDO_ACTION_UPLOAD_PART                      = 0x0015;
    int JDO_ACTION_SET_PERMISSION                   = 0x0016;
    int JDO_ACTION_SET_OWNER                        = 0x0017;
    int JDO_ACTION_SET_GROUP                        = 0x0018;
    int JDO_ACTION_SET_MTIME                        = 0x0019;
    int JDO_ACTION_SET_ATIME                        = 0x001A;
    int JDO_ACTION_GET_BUCKET_INFO                  = 0x001B;
    int JDO_ACTION_ARCHIVE_FILE                     = 0x001C;
    int JDO_ACTION_ARCHIVE_DIR                      = 0x001D;
    int JDO_ACTION_UNARCHIVE_FILE                   = 0x001E;
    int JDO_ACTION_UNARCHIVE_DIR                    = 0x001F;
    int JDO_ACTION_RESTORE_FILE                     = 0x0020;
    int JDO_ACTION_RESTORE_DIR                      = 0x0021;
    int JDO_ACTION_CONCAT_TRG                       = 0x0022;
    int JDO_ACTION_CONCAT_SRC                       = 0x0023;
    int JDO_ACTION_CREATE_SYMLINK                   = 0x0024;
    /**
     * Each PERM action is 0x0064 (100) plus the matching JDO_FILE_PERM value, for example
     * PERM_READ 0x0068 = 100 + 4 and PERM_ALL 0x006B = 100 + 7, which keeps them apart from the
     * operation codes above.
     */
    int JDO_ACTION_PERM_NONE                        = 0x0064;
    int JDO_ACTION_PERM_EXECUTE                     = 0x0065;
    int JDO_ACTION_PERM_WRITE                       = 0x0066;
    int JDO_ACTION_PERM_WRITE_EXECUTE               = 0x0067;
    int JDO_ACTION_PERM_READ                        = 0x0068;
    int JDO_ACTION_PERM_READ_EXECUTE                = 0x0069;
    int JDO_ACTION_PERM_READ_WRITE                  = 0x006A;
    int JDO_ACTION_PERM_ALL                         = 0x006B;


    //// enum JDO_STORAGE_CLASS
    // corr to Jfsc_storage_class_t

    int JDO_STORAGE_CLASS_UNKNOWN                   = 0x00;
    /**
     * Storage classes number STANDARD to COLD_ARCHIVE as 1–4, whereas the CLOUD_ entries of
     * storage state and policy use 0x41–0x44, so a value from one group does not carry over to the
     * other by number.
     */
    int JDO_STORAGE_CLASS_STANDARD                  = 0x01;
    int JDO_STORAGE_CLASS_IA                        = 0x02;
    int JDO_STORAGE_CLASS_ARCHIVE                   = 0x03;
    int JDO_STORAGE_CLASS_COLD_ARCHIVE              = 0x04;


    //// enum JDO_OBJECT_TYPE
    // corr to Jfsc_object_type_t

    int JDO_OBJECT_TYPE_NORMAL                      = 0x00;
    int JDO_OBJECT_TYPE_APPENDABLE                  = 0x01;
    int JDO_OBJECT_TYPE_MULTIPART                   = 0x02;


    //// enum JDO_FILE_VERSION_TYPE
    // corr to Jfsc_file_version_type_t

    int JDO_FILE_VERSION_TYPE_NORMAL                = 0x00;
    /**
     * HISTORY_DELETEMARKER (0x03) is numerically HISTORY | DELETEMARKER, that is 0x01 | 0x02.
     */
    int JDO_FILE_VERSION_TYPE_HISTORY               = 0x01;
    int JDO_FILE_VERSION_TYPE_DELETEMARKER          = 0x02;
    int JDO_FILE_VERSION_TYPE_HISTORY_DELETEMARKER  = 0x03;


    //// enum JDO_STORAGE_STATE
    // corr to Jfsc_storage_state_t

    int JDO_STORAGE_STATE_UNKNOWN                   = 0x00;
    int JDO_STORAGE_STATE_CREATING                  = 0x01;
    int JDO_STORAGE_STATE_FINALIZED                 = 0x02;
    /**
     * Cloud states skip from 0x02 to 0x41 and take the same four numbers, 0x41–0x44, as the CLOUD_
     * storage policies below.
     */
    int JDO_STORAGE_STATE_CLOUD_STD                 = 0x41;
    int JDO_STORAGE_STATE_CLOUD_IA                  = 0x42;
    int JDO_STORAGE_STATE_CLOUD_AR                  = 0x43;
    int JDO_STORAGE_STATE_CLOUD_COLD_AR             = 0x44;


    //// enum JDO_STORAGE_TYPE
    // corr to Jfsc_storage_type_t

    int JDO_STORAGE_TYPE_RAM_DISK                   = 0x00;
    int JDO_STORAGE_TYPE_SSD                        = 0x01;
    int JDO_STORAGE_TYPE_GEDISK                     = 0x02;
    int JDO_STORAGE_TYPE_ARCHIVE                    = 0x03;


    //// enum JDO_CRC
    // corr to Jfsc_crc_polynomial_t

    int JDO_CRC_CRC32C_POLYNOMIAL                   = 0x1;
    /**
     * CRC polynomial codes start at 1, not 0 as the checksum types below do, so 0 matches no
     * polynomial here.
     */
    int JDO_CRC_CRC32_ZLIB_POLYNOMIAL               = 0x2;


    //// enum JDO_CHECKSUM
    // corr to Jfsc_checksum_type_t

    int JDO_CHECKSUM_COMPOSITE_CRC                  = 0x00;
    int JDO_CHECKSUM_MD5MD5CRC                      = 0x01;
    int JDO_CHECKSUM_CRC64                          = 0x02;
    int JDO_CHECKSUM_MD5                            = 0x03;


    //// enum JDO_STORAGE_POLICY
    // corr to Jfsc_storage_policy_t

    int JDO_STORAGE_POLICY_UNSPECIFIED              = 0x00;
    /**
     * Policy numbers are not contiguous: 0x00, 0x01, 0x02, 0x05, 0x07, 0x0a, 0x0c, 0x0f and then
     * 0x41–0x44, so a loop from 0 to the largest value would also hit unnamed codes such as 0x03.
     */
    int JDO_STORAGE_POLICY_PROVIDED                 = 0x01;
    int JDO_STORAGE_POLICY_COLD                     = 0x02;
    int JDO_STORAGE_POLICY_WARM                     = 0x05;
    int JDO_STORAGE_POLICY_HOT                      = 0x07;
    int JDO_STORAGE_POLICY_ONE_SSD                  = 0x0a;
    int JDO_STORAGE_POLICY_ALL_SSD                  = 0x0c;
    int JDO_STORAGE_POLICY_LAZY_PERSIST             = 0x0f;
    int JDO_STORAGE_POLICY_CLOUD_STD                = 0x41;
    int JDO_STORAGE_POLICY_CLOUD_IA                 = 0x42;
    int JDO_STORAGE_POLICY_CLOUD_AR                 = 0x43;
    int JDO_STORAGE_POLICY_CLOUD_COLD_AR            = 0x44;
}
