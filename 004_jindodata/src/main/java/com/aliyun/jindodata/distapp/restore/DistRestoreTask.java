/*
 * Restores archived files one work file at a time: loop resolves the Jindo file system of the work
 * file's root path, asks it for the archive store of that path, and requests a restore of the file
 * for the given number of days. The mapper sets the configuration through syncJobConf, and init
 * keeps the options as restore options only when they are of that type.
 */
package com.aliyun.jindodata.distapp.restore;

import com.aliyun.jindodata.api.spec.protos.JdoRestoreReply;
import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.distjob.task.DistTask;
import com.aliyun.jindodata.distjob.task.DistTaskOptions;
import com.aliyun.jindodata.distjob.util.HadoopUtils;
import com.aliyun.jindodata.store.JindoArchiveStore;

import java.io.IOException;
import java.util.List;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;

public class DistRestoreTask extends DistTask<RestoreWorkFile> {
    private int days;
    Configuration conf;

    DistRestoreTaskOptions archiveTaskOptions;

    public DistRestoreTask() {

    }

    public DistRestoreTask(List<RestoreWorkFile> workFiles, DistRestoreTaskOptions options) {
        super(workFiles, options);
    }

    @Override
    public void init() throws IOException {
        DistTaskOptions distTaskOptions = getOptions();
        if (distTaskOptions instanceof DistRestoreTaskOptions) {
            this.archiveTaskOptions = (DistRestoreTaskOptions) distTaskOptions;
        }

    }

    public Configuration getConf() {
        return conf;
    }

    public void setConf(Configuration conf) {
        this.conf = conf;
    }

    public void syncJobConf(Configuration conf) {
        this.conf = conf;
    }

    @Override
    public void loop(RestoreWorkFile archiveWorkFile) throws IOException {
        Path path = new Path(archiveWorkFile.getPath());
        Path filePath = new Path(archiveWorkFile.getFilePath());
        this.days = archiveWorkFile.getDays();

        // The cast throws ClassCastException when the root path's file system is not a
        // JindoHadoopSystem, which fails this work file.
        JindoHadoopSystem fs = (JindoHadoopSystem)path.getFileSystem(HadoopUtils.getHadoopConf());
        JindoArchiveStore archiveStore = fs.getArchiveStore(new Path(archiveWorkFile.getPath()));
        if (archiveStore != null) {
            JdoRestoreReply reply = archiveStore.restore(filePath, days);
            System.out.println("restoreListSize: " + reply.getRestoreItems().length);
        }
        else {
            System.out.println("Restore is unsupported for " + filePath.toString());
        }
    }
}
