package com.aliyun.jindodata.distapp.archive;

import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.distjob.task.DistTask;
import com.aliyun.jindodata.distjob.util.StorageUtils;
import com.aliyun.jindodata.store.JindoArchiveStore;

import java.io.IOException;
import java.util.List;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One task archives a batch of files, one archive call per file, through the archive store of
 * the file's file system. Counted as FILES_ARCHIVED, or ARCHIVE_FAILED when errors are ignored.
 */
public class DistArchiveTask extends DistTask<ArchiveWorkFile> {
    private static final Logger LOG = LoggerFactory.getLogger(DistArchiveTask.class);

    Configuration conf;

    public DistArchiveTask() {
    }

    public DistArchiveTask(List<ArchiveWorkFile> workFiles, DistArchiveTaskOptions options) {
        super(workFiles, options);
    }

    public void syncJobConf(Configuration conf) {
        this.conf = conf;
    }

    /**
     * A file system without an archive store cannot archive; the file is reported and skipped, as
     * unarchive does.
     */
    @Override
    public void loop(ArchiveWorkFile archiveWorkFile) throws IOException {
        Path filePath = new Path(archiveWorkFile.getFilePath());
        FileSystem fs = filePath.getFileSystem(conf);
        JindoArchiveStore archiveStore = fs instanceof JindoHadoopSystem
                ? ((JindoHadoopSystem) fs).getArchiveStore(filePath) : null;
        if (archiveStore == null) {
            System.out.println("Archive is unsupported for " + filePath);
            return;
        }
        try {
            archiveStore.archive(filePath, StorageUtils.getStorageClass(archiveWorkFile.getStorageClass()));
        } catch (IOException e) {
            if (!getOptions().isIgnoreErrors()) {
                throw e;
            }
            LOG.error("Failed to archive " + filePath + " " + e.getMessage(), e);
            addCounter("ARCHIVE_FAILED", 1);
            return;
        }
        addCounter("FILES_ARCHIVED", 1);
        System.out.println("Archived " + filePath + " to " + archiveWorkFile.getStorageClass());
    }
}
