/*
 * Holds shared constants for the distributed-job tools: a version number, the progress polling
 * interval, the counter group name, and Hadoop configuration key names. The key names cover
 * object-store filesystems, distributed-job and copy settings, standard MapReduce settings and
 * diff output.
 */
package com.aliyun.jindodata.distjob.util;

public class Constants {

    public final static int VERSION = 400;
    /**
     * DistJobProgressThread sleeps for this long between progress callbacks, so a running job
     * reports about once per second, plus the time each YARN report call takes.
     */
    public final static int TRANSACTION_ON_PROGRESS_INTERVAL_MS = 1000;

    //hadoop counter name
    public final static String COUNTER_GROUP_NAME = "JindoCounter";

    //standard fs conf
    public final static String CONF_LABEL_OSS_IMPL = "fs.oss.impl";
    public final static String CONF_LABEL_S3_IMPL = "fs.s3.impl";
    public final static String CONF_LABEL_S3A_IMPL = "fs.s3a.impl";
    public final static String CONF_LABEL_S3N_IMPL = "fs.s3n.impl";
    public final static String CONF_LABEL_COS_IMPL = "fs.cos.impl";
    public final static String CONF_LABEL_OBS_IMPL = "fs.obs.impl";
    /**
     * From here the keys form triples of key id, secret and endpoint, one triple for each store.
     */
    public final static String CONF_LABEL_OSS_KEY_ID = "fs.oss.accessKeyId";
    public final static String CONF_LABEL_OSS_KEY_SECRET = "fs.oss.accessKeySecret";
    public final static String CONF_LABEL_OSS_ENDPOINT = "fs.oss.endpoint";
    /**
     * The S3 triple is keyed under the fs.s3a. prefix, and there is no separate triple for s3 or
     * s3n.
     */
    public final static String CONF_LABEL_S3_KEY_ID = "fs.s3a.accessKeyId";
    public final static String CONF_LABEL_S3_KEY_SECRET = "fs.s3a.accessKeySecret";
    public final static String CONF_LABEL_S3_ENDPOINT = "fs.s3a.endpoint";
    public final static String CONF_LABEL_COS_KEY_ID = "fs.cos.accessKeyId";
    public final static String CONF_LABEL_COS_KEY_SECRET = "fs.cos.accessKeySecret";
    public final static String CONF_LABEL_COS_ENDPOINT = "fs.cos.endpoint";
    public final static String CONF_LABEL_OBS_KEY_ID = "fs.obs.accessKeyId";
    public final static String CONF_LABEL_OBS_KEY_SECRET = "fs.obs.accessKeySecret";
    public final static String CONF_LABEL_OBS_ENDPOINT = "fs.obs.endpoint";

    //distjob conf
    public final static String CONF_LABEL_DIST_TASK_TOTAL = "jindo.distjob.dist.task.total";
    public final static String CONF_LABEL_PARALLELISM = "jindo.distjob.parallelism";
    public final static String CONF_LABEL_DYNAMIC_INPUT_PATH = "jindo.distjob.dynamic.input.path";
    /**
     * The constant's name says rename, but the key's value is jindo.distjob.dynamic.output.path,
     * and configuration files must use that value.
     */
    public final static String CONF_LABEL_RENAME_OUTPUT_PATH = "jindo.distjob.dynamic.output.path";

    //distcp conf
    public final static String CONF_LABEL_DEST_DIR = "jindodistcp.copyfiles.destDir";
    public static final String CONF_LABEL_SPLIT_TIME_OUT_SECONDS = "jindodistcp.splitjob.timeout.seconds";
    public static final String CONF_LABEL_SPLIT_PARALLEL = "jindodistcp.splitjob.parallel.enable";

    //hadoop conf
    public static final String CONF_LABEL_QUEUE_NAME = "mapreduce.job.queuename";
    public static final String CONF_LABEL_TASK_TIMEOUT = "mapreduce.task.timeout";

    //diff records conf
    public static final String CONF_DIFF_NUM_PER_FILE = "jindo.distjob.diff.records.per.file";
}
