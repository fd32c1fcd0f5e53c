/*
 * Extends a work file with the job's root path and restore days, so each serialized task carries
 * what DistRestoreTask.loop needs to find the archive store and request the restore.
 */
package com.aliyun.jindodata.distapp.restore;

import com.aliyun.jindodata.distjob.request.WorkFile;

public class RestoreWorkFile extends WorkFile {
    private int days;
    private String path;

    public RestoreWorkFile() {
        super();
    }

    public RestoreWorkFile(String filePath, long fileSize, String path, int days) {
        super(filePath, fileSize);
        this.path = path;
        this.days = days;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }
}
