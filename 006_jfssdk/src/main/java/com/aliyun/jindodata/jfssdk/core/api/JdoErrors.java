package com.aliyun.jindodata.jfssdk.core.api;

/**
 * Codes are grouped by thousand: 1xxx client, 2xxx server, 3xxx resource, 4xxx logic, 5xxx
 * security, 6xxx REST, 7xxx brpc. Code / 1000 gives the group, e.g. 4111 / 1000 = 4, and the round
 * value opens each group.
 */
public interface JdoErrors {

  /*
   * Base error id for different kinds of errors
   */
  final static int JDO_CLIENT_ERROR = 1000; // base for client side errors
  final static int JDO_CLIENT_ILLEGAL_CONF_ERROR = 1001; // illegal configuration
  final static int JDO_CLIENT_ILLEGAL_REQUEST_ERROR = 1002; // illegal request
  final static int JDO_CLIENT_NO_SPACE_RESOURCE_ERROR = 1003; // no disk resource
  final static int JDO_CLIENT_NO_MEM_RESOURCE_ERROR = 1004; // no memory resource
  final static int JDO_CLIENT_CHECKSUM_ERROR = 1005;
  /**
   * JNI allocation failure sits in the client range, so a check by range treats it as a client
   * error.
   */
  final static int JDO_JNI_OBJ_ALLOCATION_ERROR = 1006; // jni API unable to create object
  final static int JDO_SERVER_ERROR = 2000;
  final static int JDO_SERVER_UNAVAILABLE_ERROR = 2001;
  final static int JDO_SERVER_TIMEOUT_ERROR = 2002;
  final static int JDO_SERVER_NO_IN_SERVICE_ERROR = 2003;
  final static int JDO_RESOURCE_ERROR = 3000;
  final static int JDO_FILE_NOT_FOUND_ERROR = 3001;
  final static int JDO_FILE_SIZE_EXCEEDED_ERROR = 3002;
  final static int JDO_FILE_NAME_EXCEEDED_ERROR = 3003;
  final static int JDO_QUOTA_EXCEEDED_ERROR = 3004;
  final static int JDO_IO_ERROR = 3005;
  /**
   * 3006 falls in the 3000 resource range, not the 2000 server range, so a check by thousand
   * groups it with resource errors.
   */
  final static int JDO_SERVER_INTERNAL_ERROR = 3006;
  final static int JDO_CORRUPT_DATA_ERROR = 3007;
  final static int JDO_NO_SERVER_ERROR = 3008; // no active server
  final static int JDO_SYSTEM_LOGIC_ERROR =4000;
  final static int JDO_NOT_SUPPORTED_ERROR = 4001;
  /**
   * Hundreds split the 4xxx range: 41xx namespace and file operations, 42xx xattr, 43xx rename
   * lock.
   */
  final static int JDO_RENAME_DST_UNDER_SRC_ERROR =4101;
  final static int JDO_RENAME_DST_PARENT_NOT_FOUND_ERROR =4102;
  final static int JDO_RENAME_DST_PARENT_FILE_ERROR =4103;
  final static int JDO_RENAME_SRC_NOT_FOUND_ERROR =4104;
  final static int JDO_RENAME_DST_EXIST_AS_FILE_ERROR =4105;
  final static int JDO_RENAME_SRC_EQ_DST_AS_DIRECTORY_ERROR =4106;
  final static int JDO_RENAME_SRC_EQ_DST_AS_FILE_ERROR =4107;
  final static int JDO_DELETE_NOT_ALLOW_ERROR =4108;
  final static int JDO_DELETE_DIRECTORY_NOT_EMPTY_ERROR =4109;
  final static int JDO_PARENT_NOT_DIRECTORY_ERROR =4110;
  final static int JDO_FILE_ALREADY_EXISTS_ERROR =4111;
  final static int JDO_INVALID_PATH_ERROR =4112;
  final static int JDO_TIERED_OP_NOT_ALLOWED_ERROR =4113;
  final static int JDO_RENAME_DST_EXIST_ERROR =4114;
  final static int JDO_LOCAL_WRITE_ERROR =4115; // storage/disk write failed.
  final static int JDO_LOCAL_READ_ERROR =4116; // storage/disk read failed.
  final static int JDO_READ_TASK_TIMEOUT_ERROR =4117; // read task timeout
  final static int JDO_WRITE_TASK_TIMEOUT_ERROR =4118; // write task timeout
  final static int JDO_FILE_TYPE_IS_DIRECTORY_ERROR =4119; // type is DIRECTORY
  final static int JDO_INVALID_ARGUMENT_ERROR =4120; // invalid argument error
  final static int JDO_NO_PERMISSION_ERROR = 4121; // no permission error
  final static int JDO_LEASE_EXPIRED_ERROR = 4122; // lease expired error
  final static int JDO_SAFE_MODE_ERROR=4123; // safe mode error
  final static int JDO_PATH_NOT_EMPTY_DIRECTORY_ERROR=4124; // path not empty
  final static int JDO_SNAPSHOT_ERROR=4125; // snapshot error
  final static int JDO_EOF_ERROR=4126; // eof error
  final static int JDO_NOT_DLS_BUCKET_ERROR=4127; // not dls bucket error
  final static int JDO_CONFLICT_LOCK_ERROR=4128; // conflict lock error
  final static int JDO_FILE_ALREADY_BEING_CREATED_ERROR=4129; // file already being created error
  final static int JDO_STANDBY_ERROR=4130; // standby error
  final static int JDO_RENAME_ACROSS_STORES_ERROR=4131; // rename across stores error
  final static int JDO_CONCAT_ACROSS_STORES_ERROR=4132; // concat across stores error
  /**
   * Symlink errors take the next free numbers in 41xx after 4132.
   */
  final static int JDO_UNRESOLVED_LINK_ERROR = 4133; // hdfs symlink error
  final static int JDO_SYMLINK_LOOP_ERROR = 4134; // hdfs symlink loop error

  /**
   * 4200 is the xattr base; its specific errors follow from 4201.
   */
  final static int JDO_XATTR_ERROR=4200; // xattr error
  final static int JDO_XATTR_NOT_EXIST_ERROR = 4201; // xattr error
  final static int JDO_XATTR_SET_ERROR = 4202; // xattr error


  final static int JDO_RENAME_LOCKED_BY_OTHERS_ERROR = 4300; // rename lock error
  final static int JDO_RENAME_OTS_OP_ERROR = 4301; // rename lock ots error
  final static int JDO_RENAME_OTS_CONDITIONAL_UPDATE_ERROR = 4302; // rename lock ots error
  final static int JDO_RENAME_OTS_OBJECT_NOT_EXIST_ERROR = 4303; // rename lock ots error
  final static int JDO_RENAME_OTS_AUTH_FAILED_ERROR = 4304;       // rename lock ots error
  final static int JDO_RENAME_OTS_SERVER_BUSY_ERROR = 4305;       // rename lock ots error


  /**
   * 5xxx splits by hundreds: 50xx general security, 51xx sasl and kerberos, 52xx crypto policy,
   * 53xx mount points.
   */
  final static int JDO_SECURITY_ERROR = 5000;
  final static int JDO_AUTHENTICATION_FAILED_ERROR = 5001; // authentication failed error
  final static int JDO_ACCESS_CONTROL_ERROR = 5002; // access control error
  final static int JDO_ACL_DENY_ERROR = 5003; // deny by acl config

  // sasl
  final static int JDO_SASL_CLIENT_ERROR = 5101; // sasl client error
  final static int JDO_SASL_SERVER_ERROR = 5102; // sasl server error
  final static int JDO_KERBEROS_ERROR = 5103; // kerberos error

  // crypto policy
  final static int JDO_CRYPTO_POLICY_ALREADY_EXIST_ERROR = 5201; // crypto policy already exist error
  final static int JDO_CRYPTO_POLICY_DIR_NOT_EMPTY_ERROR = 5202; // crypto policy dir not empty error
  final static int JDO_CRYPTO_KEY_NOT_EXIST_ERROR = 5203; // crypto key not exist error
  final static int JDO_ENCRYPTED_KEY_ERROR = 5204; // encrypted key error
  final static int JDO_CRYPTO_POLICY_DISABLED_ERROR = 5205;    // disabled

  final static int JDO_CONFLICT_MOUNT_ERROR = 5301; // conflict union mount point
  final static int JDO_NO_SUCH_MOUNT_ERROR = 5302; // no such union mount point

  // REST HTTP response codes
  final static int JDO_REST_HTTP_203_ERROR   = 6203;
  /**
   * Each REST code is 6000 plus the HTTP status, as 203 gives 6203 and 404 gives 6404. Statuses
   * not listed have no constant.
   */
  final static int JDO_REST_HTTP_400_ERROR   = 6400;
  final static int JDO_REST_HTTP_403_ERROR   = 6403;
  final static int JDO_REST_HTTP_404_ERROR   = 6404;
  final static int JDO_REST_HTTP_405_ERROR   = 6405;
  final static int JDO_REST_HTTP_409_ERROR   = 6409;
  final static int JDO_REST_HTTP_411_ERROR   = 6411;
  final static int JDO_REST_HTTP_412_ERROR   = 6412;
  final static int JDO_REST_HTTP_416_ERROR   = 6416;
  final static int JDO_REST_HTTP_424_ERROR   = 6424;
  final static int JDO_REST_HTTP_500_ERROR   = 6500;
  final static int JDO_REST_HTTP_503_ERROR   = 6503;


  // Client-side errors.
  final static int JDO_BRPC_EAGAIN_ERROR          = 7001;
  /**
   * Brpc codes run 7001 to 7018 without gaps across these sub-headings, which mark groups but own
   * no range.
   */
  final static int JDO_BRPC_ENODATA_ERROR         = 7002;

  // Error undertaken by Controler
  final static int JDO_BRPC_ETIMEDOUT_ERROR       = 7003;
  final static int JDO_BRPC_EHOSTDOWN_ERROR       = 7004;
  final static int JDO_BRPC_ENOSERVICE_ERROR      = 7005;
  final static int JDO_BRPC_ENOMETHOD_ERROR       = 7006;
  final static int JDO_BRPC_EREQUEST_ERROR        = 7007;
  final static int JDO_BRPC_EAUTH_ERROR           = 7008;
  final static int JDO_BRPC_ETOOMANYFAILS_ERROR   = 7009;
  final static int JDO_BRPC_EBACKUPREQUEST_ERROR  = 7010;
  final static int JDO_BRPC_ERPCTIMEDOUT_ERROR    = 7011; // Controler timeout
  final static int JDO_BRPC_EFAILEDSOCKET_ERROR   = 7012;
  final static int JDO_BRPC_EHTTP_ERROR           = 7013;
  final static int JDO_BRPC_EOVERCROWDED_ERROR    = 7014; // many requests served and result in server overcrowded

  // Internal Server errors.
  final static int JDO_BRPC_EINTERNAL_ERROR       = 7015; // server internal error

  // Response errors.
  final static int JDO_BRPC_ERESPONSE_ERROR       = 7016;

  // channel Stop()-ed
  final static int JDO_BRPC_ELOGOFF_ERROR         = 7017;

  // reach concurrency limitation
  final static int JDO_BRPC_ELIMIT_ERROR          = 7018;
}
