package com.aliyun.jindodata.distapp.hdfschangelog;

/**
 * The timestamp file lives under each host's base path; the reporter treats its existence as
 * "collection started".
 */
public class HdfsChangeLogConstancts {
    // Record last change log scan batch time, record as timestamp
    public static String LAST_BATCH_TIME_FILE = ".lastBatchTime";
}
