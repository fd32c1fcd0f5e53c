package com.aliyun.jindodata.distapp.hdfschangelog;

public class HdfsChangeLogConfigKey {
    /**
     * Every key below starts with this prefix, e.g. "hdfs-audit.collector.oss.path".
     */
    public static String PREFIX = "hdfs-audit.collector.";

    // Oss path to upload change log, the path should contains bucket, endpoint and others oss configure
    public static String OSS_PATH_KEY = PREFIX + "oss.path";

    // Full path of the directory of audit.log file, should be a local path
    public static String AUDIT_PATH_KEY = PREFIX + "audit.path";

    // The name of audit.log file (an audit file has multiple rotated logs)
    public static String AUDIT_NAME_KEY = PREFIX + "audit.name";

    // The interval of collection trigger
    public static String COLLECT_INTERVAL_SECOND_KEY = PREFIX + "interval.second";

    /**
     * 30*60 = 1800 seconds between batches.
     */
    public static int COLLECT_INTERVAL_SECOND_DEFAULT = 30*60;

    // Migrate service address
    public static String MIGRATE_SERVICE_ADDRESS = PREFIX + "mns.address";

    /**
     * When true, the reporter skips HTTP and builds its heartbeat response locally.
     */
    public static String REPORTER_MOCK_HEARTBEAT = PREFIX + "heartbeat.mock";
}
