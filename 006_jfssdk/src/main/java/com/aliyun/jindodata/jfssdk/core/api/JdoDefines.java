/*
 * Collects the integer codes the SDK's API uses for file types, open flags, xattr namespaces,
 * snapshot diffs, ACLs, permissions, actions, storage classes, states, checksums and policies.
 * Fields of an interface are implicitly public, static and final, so any class that implements
 * this interface can use them without qualification. Many groups count up from 0. The open flags
 * are separate bits that can be combined with bitwise OR. The cloud tiering codes share one
 * numbering across storage states, policies and filesystem states.
 */
package com.aliyun.jindodata.jfssdk.core.api;

public interface JdoDefines {
  // file types
  final static int JDO_FILE_TYPE_UNKNOWN = 0;
  /**
   * The UNKNOWN type is 0, so a zero-initialised int reads as unknown.
   */
  final static int JDO_FILE_TYPE_DIRECTORY = 1;
  final static int JDO_FILE_TYPE_FILE = 2;
  final static int JDO_FILE_TYPE_SYMLINK = 3;
  final static int JDO_FILE_TYPE_MOUNT_POINT = 4;

  //open file flags
  final static int JDO_OPEN_FLAG_CREATE  = 0b00000000001; // create file if not exist.
  /**
   * Each flag sets a single bit, so the flags combine with OR: CREATE | OVERWRITE is 0b11, which
   * is 3. A flag is tested by checking that (flags & FLAG) != 0.
   */
  final static int JDO_OPEN_FLAG_OVERWRITE = 0b00000000010; // overwrite a existing file.
  final static int JDO_OPEN_FLAG_APPEND = 0b00000000100; // append to a existing file.
  final static int JDO_OPEN_FLAG_SYNC_BLOCK = 0b00000001000; // force block to be persisted after block is closed
  final static int JDO_OPEN_FLAG_LAZY_PERSIST = 0b00000010000; // lazy persist, client will prefer local datanode, and replica is 1
  final static int JDO_OPEN_FLAG_NEW_BLOCK = 0b00000100000; // force to create a new block to write in append mode
  final static int JDO_OPEN_FLAG_NO_LOCAL_WRITE = 0b00001000000; // client should not prefer local datanode during block allocation
  /**
   * The flags below jump to higher bits: EXIST_BLOCK is bit 14 (16384), RANDOM_WRITE is bit 15
   * (32768), READ_ONLY is 65536 and READ_WRITE is 131072. None of them overlaps the low creation
   * and append bits 0 to 6.
   */
  final static int JDO_OPEN_FLAG_EXIST_BLOCK = 0b100000000000000; // only for jfs random write opt: see in jfs client.
  final static int JDO_OPEN_FLAG_RANDOM_WRITE = 0b1000000000000000; // only for jfs random write opt: see in jfs client.
  final static int JDO_OPEN_FLAG_READ_ONLY = 0b10000000000000000; // open a readable file
  final static int JDO_OPEN_FLAG_READ_WRITE = 0b100000000000000000; // open a readWrite file

  /**
   * Namespace codes run from 0 to 4.
   */
  final static int JDO_XATTR_NAMESPACE_USER = 0;
  final static int JDO_XATTR_NAMESPACE_TRUSTED = 1;
  final static int JDO_XATTR_NAMESPACE_SECURITY = 2;
  final static int JDO_XATTR_NAMESPACE_SYSTEM = 3;
  final static int JDO_XATTR_NAMESPACE_RAW = 4;

  /**
   * Diff kinds run from 0 to 4, with NONE as the highest value.
   */
  final static int JDO_SNAPSHOT_DIFF_CREATE = 0;
  final static int JDO_SNAPSHOT_DIFF_MODIFY = 1;
  final static int JDO_SNAPSHOT_DIFF_DELETE = 2;
  final static int JDO_SNAPSHOT_DIFF_RENAME = 3;
  final static int JDO_SNAPSHOT_DIFF_NONE = 4;

  // hdfs ACL entry type
  final static int JDO_ACL_ENTRY_USER = 0;
  /**
   * ACL entry types use codes 0 to 3, and the scopes below are a separate pair, 0 and 1.
   */
  final static int JDO_ACL_ENTRY_GROUP = 1;
  final static int JDO_ACL_ENTRY_MASK = 2;
  final static int JDO_ACL_ENTRY_OTHER = 3;

  // hdfs ACL entry scope
  final static int JDO_ACL_ENTRY_SCOPE_ACCESS = 0;
  final static int JDO_ACL_ENTRY_SCOPE_DEFAULT = 1;

  // restore status
  final static int JDO_RESTORE_STATUS_UNKNOWN = 0;
  /**
   * Restore progress codes: 0 for unknown, then restoring, then completed.
   */
  final static int JDO_RESTORE_STATUS_RESTORING = 1;
  final static int JDO_RESTORE_STATUS_COMPLETED = 2;

  // hdfs file permission
  final static int JDO_FILE_PERM_NONE = 0;
  /**
   * The values follow the octal rwx digit, with read 4, write 2 and execute 1. Combined rights are
   * sums, so READ_EXECUTE is 4 + 1 = 5 and ALL is 4 + 2 + 1 = 7.
   */
  final static int JDO_FILE_PERM_EXECUTE = 1;
  final static int JDO_FILE_PERM_WRITE = 2;
  final static int JDO_FILE_PERM_WRITE_EXECUTE = 3;
  final static int JDO_FILE_PERM_READ = 4;
  final static int JDO_FILE_PERM_READ_EXECUTE = 5;
  final static int JDO_FILE_PERM_READ_WRITE = 6;
  final static int JDO_FILE_PERM_ALL = 7;

  /*
   * fs action
   */
  final static int JDO_ACTION_UNKNOWN = 0;
  /**
   * Action codes run without gaps from 0 to 36. COPY, RENAME and CONCAT each have a separate code
   * for the source side and the target side.
   */
  final static int JDO_ACTION_ABORT_UPLOAD = 1;
  final static int JDO_ACTION_COMPLETE_UPLOAD = 2; // commit or finalize file
  final static int JDO_ACTION_COPY_PART_SRC = 3;
  final static int JDO_ACTION_COPY_PART_DST = 4;
  final static int JDO_ACTION_CREATE = 5;
  final static int JDO_ACTION_DELETE = 6;
  final static int JDO_ACTION_GET_CONTENT_SUMMARY = 7;
  final static int JDO_ACTION_GET_FILE_CHECKSUM = 8;
  final static int JDO_ACTION_GET_FILE_STATUS = 9;
  final static int JDO_ACTION_INIT_UPLOAD = 10;
  final static int JDO_ACTION_LIST_MULTI_PART_UPLOAD = 11; // list uncommitted multipart uploads
  final static int JDO_ACTION_LIST_UPLOAD = 12;
  final static int JDO_ACTION_LIST_DIRECTORY = 13;
  final static int JDO_ACTION_MKDIR = 14;
  final static int JDO_ACTION_OPEN = 15;
  final static int JDO_ACTION_PUT_OBJECT = 16;
  final static int JDO_ACTION_READ_OBJECT = 17;
  final static int JDO_ACTION_RENAME_SRC = 18;
  final static int JDO_ACTION_RENAME_DST = 19;
  final static int JDO_ACTION_TRUNCATE_OBJECT = 20;
  final static int JDO_ACTION_UPLOAD_PART = 21;
  final static int JDO_ACTION_SET_PERMISSION = 22;
  final static int JDO_ACTION_SET_OWNER = 23;
  final static int JDO_ACTION_SET_GROUP = 24;
  final static int JDO_ACTION_SET_MTIME = 25;
  final static int JDO_ACTION_SET_ATIME = 26;
  final static int JDO_ACTION_GET_BUCKET_INFO = 27;
  final static int JDO_ACTION_ARCHIVE_FILE = 28;
  final static int JDO_ACTION_ARCHIVE_DIR = 29;
  final static int JDO_ACTION_UNARCHIVE_FILE = 30;
  final static int JDO_ACTION_UNARCHIVE_DIR = 31;
  final static int JDO_ACTION_RESTORE_FILE = 32;
  final static int JDO_ACTION_RESTORE_DIR = 33;
  final static int JDO_ACTION_CONCAT_TRG = 34;
  final static int JDO_ACTION_CONCAT_SRC = 35;
  final static int JDO_ACTION_CREATE_SYMLINK = 36;
  // action old perm use 100 + old value
  final static int JDO_ACTION_PERM_NONE = 100;
  final static int JDO_ACTION_PERM_EXECUTE = 101;
  final static int JDO_ACTION_PERM_WRITE = 102;
  final static int JDO_ACTION_PERM_WRITE_EXECUTE = 103;
  /**
   * For example, JDO_FILE_PERM_READ (4) becomes 104 and READ_EXECUTE (5) becomes 105. Subtracting
   * 100 recovers the permission bits, and the result never collides with the 0 to 36 action codes.
   */
  final static int JDO_ACTION_PERM_READ = 104;
  final static int JDO_ACTION_PERM_READ_EXECUTE = 105;
  final static int JDO_ACTION_PERM_READ_WRITE = 106;
  final static int JDO_ACTION_PERM_ALL = 107;

  // storage class
  final static int JDO_STORAGE_CLASS_UNKNOWN = 0;
  /**
   * Storage class codes run from 0 to 4, with 0 for unknown.
   */
  final static int JDO_STORAGE_CLASS_STANDARD = 1;
  final static int JDO_STORAGE_CLASS_IA = 2;
  final static int JDO_STORAGE_CLASS_ARCHIVE = 3;
  final static int JDO_STORAGE_CLASS_COLD_ARCHIVE = 4;

  // Object Type
  final static int JDO_OBJECT_TYPE_NORMAL = 0;
  /**
   * Object type codes run from 0 to 2, with 0 for a normal object.
   */
  final static int JDO_OBJECT_TYPE_APPENDABLE = 1;
  final static int JDO_OBJECT_TYPE_MULTIPART = 2;

  // file version type
  final static int JDO_FILE_VERSION_TYPE_NORMAL = 0;
  /**
   * Version type codes run from 0 to 3, with 0 for a normal version.
   */
  final static int JDO_FILE_VERSION_TYPE_HISTORY = 1;
  final static int JDO_FILE_VERSION_TYPE_DELETEMARKER = 2;
  final static int JDO_FILE_VERSION_TYPE_HISTORY_DELETEMARKER = 3;

  /**
   * Only 0, 1 and 2 lie below 64. Every cloud code has bit 6 (64) set.
   */
  final static int JDO_STORAGE_STATE_UNKNOWN = 0;
  // The file is still in creating, not tiered up yet
  final static int JDO_STORAGE_STATE_CREATING = 1;
  // The file is subject to tiered storage.
  final static int JDO_STORAGE_STATE_FINALIZED = 2;
  // Cloud states: the PENDING variant adds 64, the PROCESSING variant adds 128.
  final static int JDO_STORAGE_STATE_CLOUD_STD = 65;
  final static int JDO_STORAGE_STATE_CLOUD_IA = 66;
  final static int JDO_STORAGE_STATE_CLOUD_AR = 67;
  final static int JDO_STORAGE_STATE_CLOUD_COLD_AR = 68;
  final static int JDO_STORAGE_STATE_CLOUD_DEEP_COLD_AR = 69;
  /**
   * The restored variants are 80 to 82, which is 64 + 16 to 64 + 18.
   */
  final static int JDO_STORAGE_STATE_CLOUD_AR_RESTORED = 80;
  final static int JDO_STORAGE_STATE_CLOUD_COLD_AR_RESTORED = 81;
  final static int JDO_STORAGE_STATE_CLOUD_DEEP_COLD_AR_RESTORED = 82;
  /**
   * Every base already has bit 6 set, so adding 64 carries into bit 7. For example, 65
   * (0b01000001) becomes 129 (0b10000001). The low six bits are unchanged: 65 & 63 and 129 & 63
   * both give 1.
   */
  final static int JDO_STORAGE_STATE_CLOUD_STD_PENDING = 129; // 65 + 64
  final static int JDO_STORAGE_STATE_CLOUD_IA_PENDING  = 130; // 66 + 64
  final static int JDO_STORAGE_STATE_CLOUD_AR_PENDING  = 131; // 67 + 64
  final static int JDO_STORAGE_STATE_CLOUD_COLD_AR_PENDING  = 132; // 68 + 64
  final static int JDO_STORAGE_STATE_CLOUD_DEEP_COLD_AR_PENDING = 133; // 69 + 64
  final static int JDO_STORAGE_STATE_CLOUD_AR_RESTORED_PENDING = 144; // 80 + 64
  final static int JDO_STORAGE_STATE_CLOUD_COLD_AR_RESTORED_PENDING = 145; // 81 + 64
  final static int JDO_STORAGE_STATE_CLOUD_DEEP_COLD_AR_RESTORED_PENDING = 146; // 82 + 64
  /**
   * Adding 128 sets bit 7 and keeps bit 6. As a result, the top two bits read 01 for the base
   * state, 10 for pending and 11 for processing. For example, 66, 130 and 194 all give 2 under &
   * 63.
   */
  final static int JDO_STORAGE_STATE_CLOUD_STD_PROCESSING = 193; // 65 + 128 processing
  final static int JDO_STORAGE_STATE_CLOUD_IA_PROCESSING = 194; // 66 + 128
  final static int JDO_STORAGE_STATE_CLOUD_AR_PROCESSING = 195; // 67 + 128
  final static int JDO_STORAGE_STATE_CLOUD_COLD_AR_PROCESSING  = 196; // 68 + 128
  final static int JDO_STORAGE_STATE_CLOUD_DEEP_COLD_AR_PROCESSING = 197; // 69 + 128
  final static int JDO_STORAGE_STATE_CLOUD_AR_RESTORED_PROCESSING = 208; // 80 + 128
  final static int JDO_STORAGE_STATE_CLOUD_COLD_AR_RESTORED_PROCESSING = 209; // 81 + 128
  final static int JDO_STORAGE_STATE_CLOUD_DEEP_COLD_AR_RESTORED_PROCESSING = 210; // 82 + 128


  /**
   * Storage media codes run from 0 to 3.
   */
  final static int JDO_STORAGE_TYPE_RAM_DISK = 0;
  final static int JDO_STORAGE_TYPE_SSD = 1;
  final static int JDO_STORAGE_TYPE_GEDISK = 2;
  final static int JDO_STORAGE_TYPE_ARCHIVE = 3;

  /*
   * CRC  polynomial
   */
  final static int JDO_CRC_CRC32C_POLYNOMIAL = 1;
  /**
   * CRC polynomial selectors start at 1, so 0 matches neither of them.
   */
  final static int JDO_CRC_CRC32_ZLIB_POLYNOMIAL = 2;

  /*
   * CheckSum Type
   */
  final static int JDO_CHECKSUM_COMPOSITE_CRC = 0;
  /**
   * Checksum type codes run from 0 to 3.
   */
  final static int JDO_CHECKSUM_MD5MD5CRC = 1;
  final static int JDO_CHECKSUM_CRC64 = 2;
  final static int JDO_CHECKSUM_MD5 = 3;

  /**
   * The cloud policy numbers equal the matching storage state codes, for example CLOUD_IA is 66 in
   * both. No pending or processing variants exist here.
   */
  final static int JDO_STORAGE_POLICY_UNSPECIFIED = 0;
  final static int JDO_STORAGE_POLICY_PROVIDED = 1;
  final static int JDO_STORAGE_POLICY_COLD = 2;
  final static int JDO_STORAGE_POLICY_WARM = 5;
  final static int JDO_STORAGE_POLICY_HOT = 7;
  final static int JDO_STORAGE_POLICY_ONE_SSD = 10;
  final static int JDO_STORAGE_POLICY_ALL_SSD = 12;
  final static int JDO_STORAGE_POLICY_LAZY_PERSIST = 15;
  final static int JDO_STORAGE_POLICY_CLOUD_STD = 65;
  final static int JDO_STORAGE_POLICY_CLOUD_IA = 66;
  final static int JDO_STORAGE_POLICY_CLOUD_AR = 67;
  final static int JDO_STORAGE_POLICY_CLOUD_COLD_AR = 68;
  final static int JDO_STORAGE_POLICY_CLOUD_DEEP_COLD_AR = 69;
  final static int JDO_STORAGE_POLICY_CLOUD_AR_RESTORED = 80;
  final static int JDO_STORAGE_POLICY_CLOUD_COLD_AR_RESTORED = 81;
  final static int JDO_STORAGE_POLICY_CLOUD_DEEP_COLD_AR_RESTORED = 82;

  /**
   * These repeat the storage state values 0, 1, 2, 65 to 69 and 80 to 82, without the pending and
   * processing codes.
   */
  final static int JDO_FS_STATE_UNKNOWN = 0;
  final static int JDO_FS_STATE_CREATING = 1;
  final static int JDO_FS_STATE_FINALIZED = 2;
  final static int JDO_FS_STATE_CLOUD_STD = 65;
  final static int JDO_FS_STATE_CLOUD_IA = 66;
  final static int JDO_FS_STATE_CLOUD_AR = 67;
  final static int JDO_FS_STATE_CLOUD_COLD_AR = 68;
  final static int JDO_FS_STATE_CLOUD_DEEP_COLD_AR = 69;
  final static int JDO_FS_STATE_CLOUD_AR_RESTORED = 80;
  final static int JDO_FS_STATE_CLOUD_COLD_AR_RESTORED = 81;
  final static int JDO_FS_STATE_CLOUD_DEEP_COLD_AR_RESTORED = 82;
}
