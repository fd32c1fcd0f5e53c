/*
 * Declares batch forms of common file system calls that each take a list of paths. Most calls
 * return a list of `JindoBatchJobResult` wrappers carrying a boolean, status, summary or listing.
 * Located listing instead returns one `RemoteIterator` filtered by a `PathFilter`, and
 * `existsBatch` returns plain booleans.
 */
package com.aliyun.jindodata.store;

import com.aliyun.jindodata.types.JindoBatchJobResult;

import java.io.IOException;
import java.util.List;

import org.apache.hadoop.fs.ContentSummary;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.LocatedFileStatus;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.PathFilter;
import org.apache.hadoop.fs.RemoteIterator;

public interface JindoBatchJobStore {
    List<JindoBatchJobResult<Boolean>> renameBatch(
        List<Path> srcPaths,
        List<Path> dstPaths) throws IOException;

    /**
     * The single `recusive` flag applies to every path in the call.
     */
    List<JindoBatchJobResult<Boolean>> deleteBatch(
        List<Path> srcPaths,
        boolean recusive) throws IOException;

    List<JindoBatchJobResult<FileStatus>> getFileStatusBatch(
        List<Path> srcPaths) throws IOException;

    List<JindoBatchJobResult<ContentSummary>> getContentSummaryBatch(
        List<Path> srcPaths) throws IOException;

    List<JindoBatchJobResult<FileStatus[]>> listStatusBatch(
        List<Path> srcPaths) throws IOException;

    /**
     * Yields entries through a `RemoteIterator` rather than a list, with the filter applied to the
     * listed entries.
     */
    RemoteIterator<LocatedFileStatus> listLocatedStatusBatch(
        List<Path> srcPaths,
        PathFilter filter) throws IOException;

    List<Boolean> existsBatch(
        List<Path> srcPaths) throws IOException;
}
