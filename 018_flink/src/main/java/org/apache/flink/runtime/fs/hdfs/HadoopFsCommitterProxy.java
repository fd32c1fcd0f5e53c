/*
 * Lets callers create the nested HadoopFsCommitter directly, passing a Hadoop file system and a
 * recoverable straight to its constructor.
 */
package org.apache.flink.runtime.fs.hdfs;

import org.apache.hadoop.fs.FileSystem;

public class HadoopFsCommitterProxy extends HadoopRecoverableFsDataOutputStream.HadoopFsCommitter {
    public HadoopFsCommitterProxy(FileSystem fs, HadoopFsRecoverable recoverable) {
        super(fs, recoverable);
    }
}
