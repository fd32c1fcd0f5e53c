/*
 * Holds constants: byte thresholds for small, large and target file sizes, a default temporary
 * directory, and the configuration key and class name used to choose a metastore client factory.
 */
package com.aliyun.jindodata.table.tools.hive.utils;

public class TableConf {
    // 小于50MB则归类为小文件
    public static final int SMALL_FILE_SIZE = 50 * 1024 * 1024;
    // 大于1GB则归类为大文件
    public static final int LARGE_FILE_SIZE = 1024 * 1024 * 1024;
    // 目标大小256MB
    public static final int GOOD_FILE_SIZE = 256 * 1024 * 1024;
    // 默认的临时目录
    public static final String TEMPDIR = "/tmp/";
    // imetastoreclient 工厂类的key
    public static final String IMETASTORE_CLIENT_FACTORY_CLASS = "hive.imetastoreclient.factory.class";
    // DLF 工厂类
    public static final String DLF_CLIENT_FACTORY = "com.aliyun.datalake.metastore.hive2.DlfMetaStoreClientFactory";
}
