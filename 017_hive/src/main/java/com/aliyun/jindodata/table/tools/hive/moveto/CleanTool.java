/*
 * Removes a path either permanently or by moving it to the Hadoop trash, and returns an
 * IOException's message instead of throwing, or null on success. After a permanent delete it
 * climbs the parent chain and deletes each parent left empty. The climb stops at the table path,
 * at a parent outside it, or at the first parent that is not empty.
 */
package com.aliyun.jindodata.table.tools.hive.moveto;

import java.io.IOException;

import javax.annotation.Nullable;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.Trash;

class CleanTool {
    static String cleanUp(Path path, FileSystem fs, @Nullable Configuration conf, boolean skipTrash, Path tblPath) {
        try {
            if (fs == null) {
                fs = path.getFileSystem(conf);
            }

            if (skipTrash) {
                fs.delete(path, true);
                // Only the permanent-delete branch prunes empty parents; the trash branch leaves
                // them in place.
                checkParent(path, tblPath, conf != null ? conf : fs.getConf(), skipTrash);
            } else {
                Trash.moveToAppropriateTrash(fs, path, fs.getConf());
            }
        } catch (IOException e) {
            return e.getMessage();
        }
        return null;
    }

    /**
     * Removes empty parent directories under the table path, stopping at the table path itself.
     */
    private static synchronized void checkParent(Path path, Path tblPath, Configuration conf, boolean skipTrash) throws IOException {
        // Static synchronized, so concurrent cleanups take turns on the class while they list and
        // delete shared parents.
        doCheckParent(path, tblPath, conf, skipTrash);
    }

    private static void doCheckParent(
        Path path,
        Path tblPath,
        Configuration conf,
        boolean skipTrash) throws IOException {
        Path parentPath = path.getParent();

        if (
            parentPath == null
            || !isSubdirOf(parentPath, tblPath, conf)
        ) {
            return;
        }

        // The table path itself passes the subdirectory test, so this stops the climb before the
        // table directory is removed.
        if (path.getParent().equals(tblPath)) {
            return;
        }

        FileSystem fs = parentPath.getFileSystem(conf);
        FileStatus[] fileStatuses = fs.listStatus(parentPath);
        if (fileStatuses.length == 0) {
            if (skipTrash) {
                fs.delete(parentPath, true);
            } else {
                Trash.moveToAppropriateTrash(fs, parentPath, fs.getConf());
            }
            doCheckParent(parentPath, tblPath, conf, skipTrash);
        }
    }

    private static boolean isSubdirOf(Path f1, Path f2, Configuration conf) throws IOException {
        String fullF1;
        String fullF2;
        FileSystem fs1 = f1.getFileSystem(conf);
        f2.getFileSystem(conf);
        // The trailing slash keeps sibling prefixes apart: "/t/a=10/" does not start with
        // "/t/a=1/", while equal paths still match. Both paths are qualified with f1's file
        // system.
        fullF1 = fs1.makeQualified(f1).toString() + '/';
        fullF2 = fs1.makeQualified(f2).toString() + '/';
        return fullF1.startsWith(fullF2);
    }
}
