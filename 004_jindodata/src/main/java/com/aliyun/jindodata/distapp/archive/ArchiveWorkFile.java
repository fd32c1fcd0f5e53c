/*
 * Holds one file to archive as a WorkFile, with its path and size, plus the job's root path and
 * target storage class name, so a task can act on each file without the job options.
 */
package com.aliyun.jindodata.distapp.archive;

import com.aliyun.jindodata.distjob.request.WorkFile;

/**
 * A work file that also carries the job's root path and the target storage class.
 */
public class ArchiveWorkFile extends WorkFile {
    private String path;
    private String storageClass;

    /**
     * Leaves the root path and the storage class null.
     */
    public ArchiveWorkFile() {
        super();
    }

    public ArchiveWorkFile(String filePath, long fileSize, String path, String storageClass) {
        super(filePath, fileSize);
        this.path = path;
        this.storageClass = storageClass;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getStorageClass() {
        return storageClass;
    }

    public void setStorageClass(String storageClass) {
        this.storageClass = storageClass;
    }
}
