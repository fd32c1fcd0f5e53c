/*
 * Unarchives a batch of files. For one ArchiveWorkFile, loop resolves the file's Hadoop file
 * system, casts it to JindoHadoopSystem, and asks its archive store to unarchive the path to the
 * file's storage class. It then prints how many items came back. init copies the task options into
 * archiveTaskOptions when they are archive options, and the mapper calls syncJobConf after loading
 * to store the job configuration.
 */
package com.aliyun.jindodata.distapp.unarchive;

import com.aliyun.jindodata.api.spec.protos.JdoUnarchiveReply;
import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.distapp.archive.ArchiveWorkFile;
import com.aliyun.jindodata.distapp.archive.DistArchiveTaskOptions;
import com.aliyun.jindodata.distjob.task.DistTask;
import com.aliyun.jindodata.distjob.task.DistTaskOptions;
import com.aliyun.jindodata.distjob.util.HadoopUtils;
import com.aliyun.jindodata.distjob.util.StorageUtils;
import com.aliyun.jindodata.store.JindoArchiveStore;

import java.io.IOException;
import java.util.List;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;

public class DistUnarchiveTask extends DistTask<ArchiveWorkFile> {
    Configuration conf;
    String storageClass;
    DistArchiveTaskOptions archiveTaskOptions;

    /**
     * Leaves every field null until options are supplied or loaded.
     */
    public DistUnarchiveTask() {

    }

    public DistUnarchiveTask(List<ArchiveWorkFile> workFiles, DistArchiveTaskOptions options) {
        super(workFiles, options);
    }

    public String getStorageClass() {
        return storageClass;
    }

    public void setStorageClass(String storageClass) {
        this.storageClass = storageClass;
    }

    @Override
    public void init() throws IOException {
        DistTaskOptions distTaskOptions = getOptions();
        // Options of any other type leave archiveTaskOptions as it was.
        if (distTaskOptions instanceof DistArchiveTaskOptions) {
            archiveTaskOptions = (DistArchiveTaskOptions) distTaskOptions;
        }
    }

    public Configuration getConf() {
        return conf;
    }

    public void setConf(Configuration conf) {
        this.conf = conf;
    }

    public DistArchiveTaskOptions getArchiveTaskOptions() {
        return archiveTaskOptions;
    }

    public void setArchiveTaskOptions(DistArchiveTaskOptions archiveTaskOptions) {
        this.archiveTaskOptions = archiveTaskOptions;
    }

    public void syncJobConf(Configuration conf) {
        this.conf = conf;
    }

    @Override
    public void loop(ArchiveWorkFile archiveWorkFile) throws IOException {
        Path path = new Path(archiveWorkFile.getPath());
        // The cast throws ClassCastException if the path's file system is not a JindoHadoopSystem.
        // The file system is resolved with HadoopUtils' configuration, not with the conf stored by
        // syncJobConf.
        JindoHadoopSystem fs = (JindoHadoopSystem) path.getFileSystem(HadoopUtils.getHadoopConf());
        JindoArchiveStore archiveStore = fs.getArchiveStore(new Path(archiveWorkFile.getPath()));
        // storageClass is overwritten for each file, so after a batch it holds the last file's
        // value.
        storageClass = archiveWorkFile.getStorageClass();
        if (archiveStore != null) {
            // StorageUtils converts the storage class string into the form the archive store
            // takes.
            JdoUnarchiveReply unarchiveReply = archiveStore.unarchive(path, StorageUtils.getStorageClass(storageClass));
            System.out.println("unarchiveListSize: " + unarchiveReply.getUnArchiveItems().length);
        } else {
            // A missing archive store is only printed, not thrown, so loop returns normally for
            // that file.
            System.out.println("Unarchive is unsupported for " + path.toString());
        }
    }
}
