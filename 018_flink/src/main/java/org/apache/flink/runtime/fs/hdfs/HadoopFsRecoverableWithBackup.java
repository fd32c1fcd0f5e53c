/*
 * Extends HadoopFsRecoverable with a backup file path, held alongside the target file, temp file
 * and offset that the parent stores.
 */
package org.apache.flink.runtime.fs.hdfs;

import org.apache.flink.util.Preconditions;
import org.apache.hadoop.fs.Path;

public class HadoopFsRecoverableWithBackup extends HadoopFsRecoverable {

    private final Path backupFile;

    public HadoopFsRecoverableWithBackup(Path targetFile, Path tempFile, Path backupFile, long offset) {
        super(targetFile, tempFile, offset);
        // A null backup path fails here with a NullPointerException carrying this message, so
        // backupFile() never returns null.
        this.backupFile = Preconditions.checkNotNull(backupFile, "backupFile is null.");
    }

    public Path backupFile() {
        return backupFile;
    }

    /**
     * Returns the parent's offset unchanged.
     */
    @Override
    public long offset() {
        return super.offset();
    }
}
