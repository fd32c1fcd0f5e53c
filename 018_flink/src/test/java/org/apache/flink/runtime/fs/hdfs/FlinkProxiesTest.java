/*
 * Checks two Flink proxies on the local file system. The first case resolves a checkpoint path
 * through EntropyInjectorProxy, using a file system whose key and entropy are fixed. The second
 * writes through a HadoopRecoverableFsDataOutputStream, then persists and closes it. It then
 * commits the temp file onto the target with HadoopFsCommitterProxy and commits again after
 * recovery.
 */
package org.apache.flink.runtime.fs.hdfs;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.apache.flink.core.fs.EntropyInjectingFileSystem;
import org.apache.flink.core.fs.EntropyInjectorProxy;
import org.apache.flink.core.fs.RecoverableFsDataOutputStream;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataInputStream;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The 018 proxies with Flink's own classes, on file://. */
class FlinkProxiesTest {

    /**
     * JUnit gives each test a fresh empty directory, so the part-0 files of one run never meet old
     * ones.
     */
    @TempDir java.nio.file.Path dir;

    @Test
    void entropyIsInjectedOrRemovedThroughTheProxy() throws Exception {
        EntropyInjectingFileSystem efs =
                new EntropyInjectingFileSystem() {
                    @Override
                    public String getEntropyInjectionKey() {
                        return "_entropy_";
                    }

                    @Override
                    public String generateEntropy() {
                        return "a1b2";
                    }
                };
        org.apache.flink.core.fs.Path path =
                new org.apache.flink.core.fs.Path("file:///ckp/_entropy_/chk-7/state");

        assertEquals(
                new org.apache.flink.core.fs.Path("file:///ckp/a1b2/chk-7/state"),
                EntropyInjectorProxy.resolveEntropy(path, efs, true));
        assertEquals(
                new org.apache.flink.core.fs.Path("file:///ckp/chk-7/state"),
                EntropyInjectorProxy.resolveEntropy(path, efs, false));
        // With no entropy file system, the very same Path instance is expected back, not an equal
        // copy.
        assertSame(path, EntropyInjectorProxy.resolveEntropy(path, null, true));
    }

    @Test
    void recoverableStreamIsCommittedWithItsBackup() throws Exception {
        // The raw local file system skips the checksum layer of Hadoop's LocalFileSystem, so no
        // .crc files appear next to part-0.
        FileSystem fs = FileSystem.getLocal(new Configuration()).getRawFileSystem();
        Path base = new Path(dir.toUri());
        Path target = new Path(base, "part-0");
        Path temp = new Path(base, ".part-0.inprogress");
        Path backup = new Path(base, ".part-0.backup");
        byte[] data = "hello flink".getBytes(UTF_8);

        HadoopRecoverableFsDataOutputStream out =
                new HadoopRecoverableFsDataOutputStream(fs, target, temp);
        out.write(data);
        HadoopFsRecoverable persisted = (HadoopFsRecoverable) out.persist();
        out.close();

        // The persisted offset is carried into a recoverable that also names the backup path.
        HadoopFsRecoverableWithBackup recoverable =
                new HadoopFsRecoverableWithBackup(target, temp, backup, persisted.offset());

        RecoverableFsDataOutputStream.Committer committer =
                new HadoopFsCommitterProxy(fs, recoverable);
        committer.commit();

        // A commit is expected to leave no temp file and the 11 bytes of data under target.
        assertFalse(fs.exists(temp));
        byte[] read = new byte[data.length];
        try (FSDataInputStream in = fs.open(target)) {
            in.readFully(read);
        }
        assertArrayEquals(data, read);
        // Recovering an already committed file leaves it as it is.
        new HadoopFsCommitterProxy(fs, recoverable).commitAfterRecovery();
        // The target length must still be data.length, 11, after the second commit.
        assertEquals(data.length, fs.getFileStatus(target).getLen());
    }
}
