package com.aliyun.jindodata.api.spec;

/**
 * Every key's value is the same text as its constant name, except JDO_UPDATE_META_OPTS_PREFIX,
 * whose value ends in an extra underscore. The values are plain strings, so a key typed as a
 * literal is not checked by the compiler. Each key carries its operation in its prefix, so keys
 * for different operations never collide.
 */
public interface JdoOptionKeys {

    //// Rename options

    // additional parameters in renaming
    String JDO_RENAME_OPTS_COPY_PART_SIZE = "JDO_RENAME_OPTS_COPY_PART_SIZE";

    // whether append an '_' at end of source path on renaming
    String JDO_RENAME_OPTS_APPEND_NAME = "JDO_RENAME_OPTS_APPEND_NAME";

    // if treat a tmp_file as tmpfile when renaming
    // refer to RenameOpts_t comments in jfsc_define.h for more info
    String JDO_RENAME_OPTS_IS_IGNORE_HIDDEN = "JDO_RENAME_OPTS_IS_IGNORE_HIDDEN";

    // whether a prefix rename
    String JDO_RENAME_OPTS_IS_PREFIX_MOVE = "JDO_RENAME_OPTS_IS_PREFIX_MOVE";

    // whether do rename atomic guaranteed, default is false, only effected in #JDO_STORE_ATOMIC_RENAME_OBJECT capability in JindoSystem
    // it need ots to do atomic, JindoSystem auto generates lock to assure of consistency on common file system
    String JDO_RENAME_OPTS_IS_ATOMIC_RENAME = "JDO_RENAME_OPTS_IS_ATOMIC_RENAME";

    // SST like options
    String JDO_RENAME_OPTS_ATOMIC_RENAME_OTS_ACCESS_KEY_ID = "JDO_RENAME_OPTS_ATOMIC_RENAME_OTS_ACCESS_KEY_ID";
    /**
     * Only the key name is defined here. The value stored under it is the secret paired with the
     * access key id above.
     */
    String JDO_RENAME_OPTS_ATOMIC_RENAME_OTS_ACCESS_KEY_SECRET = "JDO_RENAME_OPTS_ATOMIC_RENAME_OTS_ACCESS_KEY_SECRET";
    /**
     * Nothing in this interface checks that the id, secret and token are supplied together.
     */
    String JDO_RENAME_OPTS_ATOMIC_RENAME_OTS_SECURITY_TOKEN = "JDO_RENAME_OPTS_ATOMIC_RENAME_OTS_SECURITY_TOKEN";
    /**
     * The provider endpoint and format keys come in a pair, just as the three credential keys
     * above do.
     */
    String JDO_RENAME_OPTS_ATOMIC_RENAME_OTS_PROVIDER_ENDPOINT = "JDO_RENAME_OPTS_ATOMIC_RENAME_OTS_PROVIDER_ENDPOINT";
    String JDO_RENAME_OPTS_ATOMIC_RENAME_OTS_PROVIDER_FORMAT = "JDO_RENAME_OPTS_ATOMIC_RENAME_OTS_PROVIDER_FORMAT";

    // HdfsRenamePrefixStrategy only, num (>= 1) files be handled in a batch, default 1000
    String JDO_RENAME_OPTS_BATCH_SIZE = "JDO_RENAME_OPTS_BATCH_SIZE";


    //// Remove options

    // if treat a tmp_file as tmpfile when removing
    // refer to RemoveOpts_t comments in jfsc_define.h for more info
    String JDO_REMOVE_OPTS_IS_IGNORE_HIDDEN = "JDO_REMOVE_OPTS_IS_IGNORE_HIDDEN";

    // if remove file while disable versioning, default false on bucket versioning disabled
    // when the option setted be false, CompatEnabledSystem of JindoSystem will remove file with all versions
    // when the option setted be true (on bucket versioning enabled), JindoSystem will put a delete marker
    String JDO_REMOVE_OPTS_IS_DELETE_WITH_VERSIONS = "JDO_REMOVE_OPTS_IS_DELETE_WITH_VERSIONS";


    //// Create options

    // refer to CreateOpts_t of jfsc_define.h
    // if is ram file on jindo fs
    String JDO_CREATE_OPTS_STORAGE_CLASS = "JDO_CREATE_OPTS_STORAGE_CLASS";

    // the type of checksum
    // refer to CreateOpts_t comments in jfsc_define.h for more info
    String JDO_CREATE_OPTS_OBJECT_CHECKSUM2 = "JDO_CREATE_OPTS_OBJECT_CHECKSUM2";

    // a flushable file, so the returned file handler is FlushableFile
    String JDO_CREATE_OPTS_IS_FLUSH_ENABLED = "JDO_CREATE_OPTS_IS_FLUSH_ENABLED";

    // staging path for a flushable file
    String JDO_CREATE_OPTS_FLUSH_STAGING_PATH = "JDO_CREATE_OPTS_FLUSH_STAGING_PATH";

    // an appendable file, so the returned file handler is AppendableFile
    String JDO_CREATE_OPTS_IS_APPEND_ENABLED = "JDO_CREATE_OPTS_IS_APPEND_ENABLED";

    // whether to recursively create ancestors
    String JDO_CREATE_OPTS_IS_CREATE_PARENT = "JDO_CREATE_OPTS_IS_CREATE_PARENT";

    // replication factor of the file on jindo fs, default use the system setting
    String JDO_CREATE_OPTS_REPLICATION = "JDO_CREATE_OPTS_REPLICATION";

    // block size of the file on jindo fs, default use the system setting
    String JDO_CREATE_OPTS_BLOCKSIZE = "JDO_CREATE_OPTS_BLOCKSIZE";

    // if allow overwrite an empty directory by a file while create, default false
    String JDO_CREATE_OPTS_ALLOW_FILE_OVERWRITE_DIR = "JDO_CREATE_OPTS_ALLOW_FILE_OVERWRITE_DIR";


    //// Cache options

    String JDO_CACHE_OPTS_IS_ATOMIC = "JDO_CACHE_OPTS_IS_ATOMIC";

    // whether load file cache to memory after caching
    String JDO_CACHE_OPTS_IS_LOAD_MEMORY = "JDO_CACHE_OPTS_IS_LOAD_MEMORY";

    // whether pin the cache item or not
    String JDO_CACHE_OPTS_IS_PIN = "JDO_CACHE_OPTS_IS_PIN";

    // whether to do caching sync or async
    String JDO_CACHE_OPTS_IS_SYNC = "JDO_CACHE_OPTS_IS_SYNC";

    // file replica number, after this cache operation
    String JDO_CACHE_OPTS_REPLICA = "JDO_CACHE_OPTS_REPLICA";

    // caching batch size, must set if recursive be true explicitly
    String JDO_CACHE_OPTS_BATCH_SIZE = "JDO_CACHE_OPTS_BATCH_SIZE";

    // whether do caching recursively
    String JDO_CACHE_OPTS_IS_RECURSIVE = "JDO_CACHE_OPTS_IS_RECURSIVE";

    // whether cache as smallfile on JindoCache
    String JDO_CACHE_OPTS_IS_SMALL_FILE = "JDO_CACHE_OPTS_IS_SMALL_FILE";

    // whether cache as xcache data
    String JDO_CACHE_OPTS_IS_DATA_CACHE = "JDO_CACHE_OPTS_IS_DATA_CACHE";


    //// GetFileStatus options

    // whether to queary extended file info
    String JDO_GET_FILE_STATUS_OPTS_IS_EXTENDED = "JDO_GET_FILE_STATUS_OPTS_IS_EXTENDED";


    //// List options

    // whether append detail info such as modify time and owner in status info
    String JDO_LIST_OPTS_IS_DETAIL = "JDO_LIST_OPTS_IS_DETAIL";

    // whether list dirpath recursively( if dirpath is a file, is ignored)
    String JDO_LIST_OPTS_IS_ITERATIVE = "JDO_LIST_OPTS_IS_ITERATIVE";

    // the limit number of files to list
    String JDO_LIST_OPTS_MAX_KEYS = "JDO_LIST_OPTS_MAX_KEYS";

    // define excluded start of list
    String JDO_LIST_OPTS_MARKER = "JDO_LIST_OPTS_MARKER";

    // whether include inactive version files
    String JDO_LIST_OPTS_VERSIONS = "JDO_LIST_OPTS_VERSIONS";

    // pair with Marker, from which version to list onDFS
    String JDO_LIST_OPTS_VERSION_ID_MARKER = "JDO_LIST_OPTS_VERSION_ID_MARKER";

    // whether the request must be a cmd request
    String JDO_LIST_OPTS_IS_CMD = "JDO_LIST_OPTS_IS_CMD";


    //// Open options

    // initial permission mask for file creation, take effect while open_flag is set with OPEN_FLAG_CREATE
    // and the type is unsigned short, default value is 0666
    String JDO_OPEN_OPTS_PERMISSION = "JDO_OPEN_OPTS_PERMISSION";

    // whether truncate a file, before open it
    String JDO_OPEN_OPTS_IS_TRUNCATE = "JDO_OPEN_OPTS_IS_TRUNCATE";


    //// UpdateMeta options

    // append the prefix before the actual key for meta, while add this meta item
    String JDO_UPDATE_META_OPTS_PREFIX = "JDO_UPDATE_META_OPTS_PREFIX_";


    //// Checksum options

    // the block size to calculate file checksum, user must set for Jindo New
    String JDO_CHECKSUM_OPTS_BLOCK_SIZE = "JDO_CHECKSUM_OPTS_BLOCK_SIZE";

    // whether calculate block checksum
    String JDO_CHECKSUM_OPTS_CALCULATE = "JDO_CHECKSUM_OPTS_CALCULATE";


    //// Close file options

    // whether close with file complete, default true
    // must be true for JindoFS, consistent with HDFS
    String JDO_CLOSE_OPTS_IS_COMPLETE_FILE = "JDO_CLOSE_OPTS_IS_COMPLETE_FILE";

    //// ContentSummary options

    // num (>= 1) threads in get leaf sizes, default 1
    String JDO_GET_CONTENT_SUMMARY_OPTS_PARALLEL = "JDO_GET_CONTENT_SUMMARY_OPTS_PARALLEL";

    // recursive or not
    String JDO_GET_CONTENT_SUMMARY_OPTS_IS_RECURSIVE = "JDO_GET_CONTENT_SUMMARY_OPTS_IS_RECURSIVE";
}
