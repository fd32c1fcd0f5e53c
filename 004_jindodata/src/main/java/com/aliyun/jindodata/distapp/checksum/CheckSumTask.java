/*
 * Computes and stores file checksums for one batch of work files. The planner builds each task
 * with options and a configuration. The mapper later loads it, swaps in its own configuration and
 * calls init. loop handles a single work file: it reads a checksum for the source file and writes
 * its text form to a .checksum file under the destination directory.
 */
package com.aliyun.jindodata.distapp.checksum;

import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.distjob.task.DistTask;
import com.aliyun.jindodata.distjob.task.DistTaskOptions;
import com.aliyun.jindodata.store.JindoChecksumStore;

import java.io.IOException;
import java.util.List;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileChecksum;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CheckSumTask extends DistTask<CheckSumWorkFile> {
    private static final Logger LOG = LoggerFactory.getLogger(CheckSumTask.class);
    Configuration conf;
    CheckSumTaskOptions checkSumOptions;

    /**
     * Leaves conf and options unset; syncJobConf and init supply them after loading.
     */
    public CheckSumTask() {
    }

    public CheckSumTask(
            List<CheckSumWorkFile> workFiles,
            CheckSumTaskOptions options,
            Configuration conf) {
        super(workFiles, options);
        this.conf = conf;
        this.checkSumOptions = options;
    }

    @Override
    public void init() throws IOException {
        // Re-reads the options from the base task, so checkSumOptions is set after loading;
        // options of another type leave the field unchanged.
        DistTaskOptions distTaskOptions = getOptions();
        if (distTaskOptions instanceof CheckSumTaskOptions) {
            checkSumOptions = (CheckSumTaskOptions)distTaskOptions;
        }
    }

    public CheckSumTaskOptions getCheckSumOptions() {
        return checkSumOptions;
    }

    public void setCheckSumOptions(CheckSumTaskOptions checkSumOptions) {
        this.checkSumOptions = checkSumOptions;
    }

    public void syncJobConf(Configuration conf) {
        this.conf = conf;
    }

    @Override
    public void loop(CheckSumWorkFile workFile) throws IOException {
        Path srcPath = new Path(workFile.getSrcFilePath());
        Path destPath = new Path(workFile.getDestFilePath());
        long blockSize = workFile.getBlockSize();

        FileSystem fs = srcPath.getFileSystem(conf);
        FileChecksum checksum = null;
        // Jindo file systems compute the checksum through their checksum store with the work
        // file's block size; any other file system uses its standard getFileChecksum, which takes
        // no block size.
        if (fs instanceof JindoHadoopSystem) {
            JindoChecksumStore store = ((JindoHadoopSystem)fs).getChecksumStore(srcPath);
            if (store == null) {
                LOG.error("Failed to get checksum store for path: " + srcPath);
                throw new IOException("Failed to get checksum store for path: " + srcPath);
            }
            checksum = store.getFileChecksum(srcPath, blockSize, true);
        } else {
            checksum = fs.getFileChecksum(srcPath);
        }

        // Hadoop lets getFileChecksum return null when a file system has no checksum, and that
        // case fails this work file with an IOException.
        if (checksum == null) {
            LOG.error("Failed to get checksum for path: " + srcPath);
            throw new IOException("Failed to get checksum for path: " + srcPath);
        }

        FileSystem destFs = destPath.getFileSystem(conf);
        // create without flags overwrites an existing destination file, and the stream is closed
        // even when the write fails.
        try (FSDataOutputStream outputStream = destFs.create(destPath)) {
            outputStream.write(checksum.toString().getBytes());
        }
        System.out.println("Saved the checksum of src file: " + srcPath + " to dst file: " + destPath);
    }
}
