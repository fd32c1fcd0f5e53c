/*
 * Declares archive-tier operations on a path: creating a file with an archive storage class,
 * archiving and unarchiving with a timeout, and restoring for a number of days, optionally with a
 * tier. It also sets tags on a path. Replies come back as the API's protobuf reply types.
 */
package com.aliyun.jindodata.store;

import com.aliyun.jindodata.api.spec.protos.JdoArchiveReply;
import com.aliyun.jindodata.api.spec.protos.JdoRestoreReply;
import com.aliyun.jindodata.api.spec.protos.JdoStringKeyValuePairList;
import com.aliyun.jindodata.api.spec.protos.JdoUnarchiveReply;

import java.io.IOException;

import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.util.Progressable;

public interface JindoArchiveStore {
    /**
     * Same shape as a Hadoop create call, plus the storage class name to write the file under.
     */
    FSDataOutputStream create(
        Path f,
        int bufferSize,
        short replication,
        long blockSize,
        Progressable progress,
        String archiveStorageClass) throws IOException;

    JdoArchiveReply archive(
        Path p,
        int timeout) throws IOException;

    JdoUnarchiveReply unarchive(
        Path p,
        int timeout) throws IOException;

    JdoRestoreReply restore(
        Path p,
        int days) throws IOException;

    /**
     * Overload that also takes a tier, passed as an integer code.
     */
    JdoRestoreReply restore(
        Path p,
        int days,
        int tier) throws IOException;

    void putTagging(Path p, JdoStringKeyValuePairList tags) throws IOException;
}
