/*
 * Classifies a path's storage kind, mostly by a case-sensitive prefix test on the full path
 * string. The oss and DLS checks go further: they resolve the path's FileSystem and require a
 * JindoHadoopSystem that returns a non-null getMpuStore or getSnapshotStore for the path. Any
 * failure to resolve counts as false.
 */
package com.aliyun.jindodata.distjob.util;

import com.aliyun.jindodata.common.JindoHadoopSystem;

import java.io.IOException;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;

public class StorageUtils {

    public static boolean isOssSchema(String path) {
        return path.startsWith("oss");
    }

    public static boolean isOssStorage(Configuration conf, Path path) {
        if (!isOssSchema(path.toString())) {
            return false;
        }
        FileSystem fileSystem = null;
        try {
            fileSystem = path.getFileSystem(conf);
        } catch (IOException e) {
            return false;
        }

        if (fileSystem == null) {
            return false;
        }

        if (!(fileSystem instanceof JindoHadoopSystem)) {
            return false;
        }

        JindoHadoopSystem jindoHadoopSystem;

        jindoHadoopSystem = (JindoHadoopSystem) fileSystem;
        return jindoHadoopSystem.getMpuStore(path) != null;
    }

    public static boolean isS3Schema(String path) {
        return path.startsWith("s3") || path.startsWith("s3a") ||
                path.startsWith("obs") || path.startsWith("cos");
    }

    public static boolean isS3AStorage(Configuration conf, Path path) {
        if (!isS3Schema(path.toString())) {
            return false;
        }

        return true;
    }

    public static boolean isJfsSchema(String path) {
        return path.startsWith("jfs");
    }

    public static boolean isJfsStorage(Configuration conf, Path path) {
        if (!isJfsSchema(path.toString())) {
            return false;
        }

        return true;
    }


    public static boolean isHdfsSchema(String path) {
        return path.startsWith("hdfs");
    }

    public static boolean isHdfsStorage(Configuration conf, Path path) {
        if (isHdfsSchema(path.toString())) {
            return true;
        }

        if (path.toString().startsWith("/")) {
            String defaultFS = conf.get("fs.defaultFS", "");
            if (defaultFS.startsWith("hdfs")) {
                return true;
            }
        }

        return false;
    }

    /**
     * Unlike isOssStorage, there is no prefix test here: any path whose FileSystem is a
     * JindoHadoopSystem with a non-null snapshot store qualifies.
     */
    public static boolean isDlsStorage(Configuration conf, Path path) {
        FileSystem fileSystem = null;
        try {
            fileSystem = path.getFileSystem(conf);
        } catch (IOException e) {
            return false;
        }

        if (fileSystem == null) {
            return false;
        }

        if (!(fileSystem instanceof JindoHadoopSystem)) {
            return false;
        }

        JindoHadoopSystem jindoHadoopSystem;

        jindoHadoopSystem = (JindoHadoopSystem) fileSystem;
        return jindoHadoopSystem.getSnapshotStore(path) != null;
    }

    public static int getStorageClass(String storageClass) {
        // Maps storage class names, case-sensitively, to 1 through 5. Any other name, including
        // standard in lower case, gives 0, and a null name throws NullPointerException from the
        // switch.
        switch (storageClass) {
            case "Standard":
                return 1;
            case "IA":
                return 2;
            case "Archive":
                return 3;
            case "ColdArchive":
                return 4;
            case "DeepColdArchive":
                return 5;
            default:
                return 0;
        }
    }
}
