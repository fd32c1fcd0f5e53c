/*
 * Decides, for one source and destination pair in a distcp copy, sync or diff run, whether the
 * destination can be left alone and, if not, why. canSkip is the core test: it compares lengths
 * first and then, if checksums are enabled, picks a checksum method from the storage kinds of the
 * two paths. The plain file-system checksum is used for HDFS/DLS pairs and for OSS to OSS; the OSS
 * "checksum2" store is used when one side is HDFS, DLS or S3A and the other is OSS. checkUpdate
 * turns that test plus a metadata check into a FileAction for sync, and checkDiff turns it into a
 * DiffStatus for diff. The metadata check gathers ACLs, xattrs, owner, group and permission into
 * JindoMetaFileStatus objects and compares them field by field; all methods are static and share
 * no state beyond the logger.
 */
package com.aliyun.jindodata.distcp.util;

import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.distjob.util.StorageUtils;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.store.JindoChecksum2Store;
import com.aliyun.jindodata.store.JindoChecksumStore;
import com.aliyun.jindodata.thirdparty.util.AclUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;
import com.aliyun.jindodata.types.JindoMetaFileStatus;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileChecksum;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.AclEntry;
import org.apache.hadoop.fs.permission.FsPermission;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChecksumHelper {

    private static final Logger LOG =
            LoggerFactory.getLogger(ChecksumHelper.class);

    // hdfs, dls and oss-to-oss use the common checksum1 method
    public static boolean shouldCompareChecksum(Configuration conf, Path srcPath, Path destPath) {
        // Returns true only for the five pairs listed, and each branch needs a specific kind on
        // each side, so branch order does not change the result. Any other pair, such as HDFS to
        // OSS, falls through to false so that canSkip moves on to the checksum2 test.
        if (StorageUtils.isHdfsStorage(conf, srcPath)
                && StorageUtils.isHdfsStorage(conf, destPath)) {
            LOG.info("compare checksum between hdfs and hdfs");
            return true;
        } else if (StorageUtils.isHdfsStorage(conf, srcPath)
                && StorageUtils.isDlsStorage(conf, destPath)) {
            LOG.info("compare checksum between hdfs and dls");
            return true;
        } else if (StorageUtils.isDlsStorage(conf, srcPath)
                && StorageUtils.isHdfsStorage(conf, destPath)) {
            LOG.info("compare checksum between dls and hdfs");
            return true;
        } else if (StorageUtils.isDlsStorage(conf, srcPath)
                && StorageUtils.isDlsStorage(conf, destPath)) {
            LOG.info("compare checksum between dls and dls");
            return true;
        } else if (StorageUtils.isOssStorage(conf, srcPath)
                && StorageUtils.isOssStorage(conf, destPath)) {
            LOG.info("compare checksum between oss and oss");
            return true;
        }
        // False here does not mean the files differ; it only means this checksum method is not
        // used for the pair.
        return false;
    }

    /**
     * canSkip calls this only after lengths matched and only when shouldCompareChecksum is true,
     * so from there the else branch handles just the HDFS-HDFS, HDFS-DLS and DLS-HDFS pairs.
     */
    public static boolean checksumEquals(Configuration conf, Path srcPath, Path destPath) throws IOException {
        // DLS to DLS and OSS to OSS compare the two getFileChecksum strings directly, with no
        // block size involved.
        if ((StorageUtils.isDlsStorage(conf, srcPath) && StorageUtils.isDlsStorage(conf, destPath))
                || (StorageUtils.isOssStorage(conf, srcPath) && StorageUtils.isOssStorage(conf, destPath))) {
            FileSystem sourceFS = srcPath.getFileSystem(conf);
            FileChecksum sourceChecksum = sourceFS.getFileChecksum(srcPath);
            String sourceChecksumStr = sourceChecksum.toString();
            FileSystem targetFS = destPath.getFileSystem(conf);
            FileChecksum targetChecksum = targetFS.getFileChecksum(destPath);
            String targetChecksumStr = targetChecksum.toString();
            if (!sourceChecksumStr.equals(targetChecksumStr)) {
                LOG.info("checksum different, from " + srcPath + "(" + sourceChecksum
                        + ") to " + destPath + "(" + targetChecksum + ")");
                return false;
            }
        } else {
            // When the destination is HDFS the paths are swapped so the HDFS path acts as source:
            // its checksum picks the algorithm and its block size is passed to the other side. For
            // DLS to HDFS this makes HDFS the source and DLS the target; for HDFS to HDFS the swap
            // does not change which kind of side is which.
            if (StorageUtils.isHdfsStorage(conf, destPath)) {
                Path tmp = srcPath;
                srcPath = destPath;
                destPath = tmp;
            }

            FileSystem sourceFS = srcPath.getFileSystem(conf);
            FileStatus sourceStatus = sourceFS.getFileStatus(srcPath);
            // skip empty file
            if (sourceStatus.getLen() == 0) {
                // A zero-length source counts as equal without any checksum call; when reached
                // from canSkip, the target has the same zero length.
                return true;
            }

            FileChecksum checksum = sourceFS.getFileChecksum(srcPath);
            // A file system that returns no checksum is treated as a mismatch, so canSkip reports
            // that the entry cannot be skipped.
            if (checksum == null) {
                LOG.info("source checksum is null, from " + srcPath + "(" + sourceStatus + ").");
                return false;
            }

            String sourceChecksum = checksum.toString();
            String algorithmName = checksum.getAlgorithmName();
            // HDFS MD5-of-CRC checksums depend on block size, so for a JindoHadoopSystem target
            // the source's block size is passed to the target store's checksum call, and the two
            // strings are then compared.
            if (algorithmName.startsWith("MD5")) {
                LOG.info("checksum algorithmName is " +
                        algorithmName);

                FileSystem targetFS = destPath.getFileSystem(conf);
                String targetChecksum;
                if (targetFS instanceof JindoHadoopSystem) {
                    long blockSize = sourceStatus.getBlockSize();
                    JindoChecksumStore store = ((JindoHadoopSystem)targetFS).getChecksumStore(destPath);
                    // A Jindo target without a checksum store is an error rather than a mismatch,
                    // so the IOException reaches canSkip's caller.
                    if (store == null) {
                        throw new IOException("Failed to get checksum store.");
                    }
                    targetChecksum = store.getFileChecksum(destPath, blockSize).toString();
                } else {
                    // A target that is not a JindoHadoopSystem, for example another HDFS, uses its
                    // own getFileChecksum with no block size passed.
                    targetChecksum = targetFS.getFileChecksum(destPath).toString();
                }
                if (!sourceChecksum.equals(targetChecksum)) {
                    LOG.info("checksum different, from " + srcPath + "(" + sourceChecksum
                            + ") to " + destPath + "(" + targetChecksum + ")");
                    return false;
                }
            } else {
                // Any algorithm name not starting with MD5 compares the plain getFileChecksum
                // strings of both sides.
                LOG.info("checksum algorithmName is " +
                        algorithmName);

                FileSystem targetFS = destPath.getFileSystem(conf);
                String targetChecksum = targetFS.getFileChecksum(destPath).toString();
                if (!sourceChecksum.equals(targetChecksum)) {
                    LOG.info("checksum different, from " + srcPath + "(" + sourceChecksum
                            + ") to " + destPath + "(" + targetChecksum + ")");
                    return false;
                }
            }
        }
        return true;
    }

    // checksum2 should be used with oss
    public static boolean shouldCompareChecksum2(Configuration conf, Path srcPath,
                                                 Path destPath,
                                                 boolean copyBackFromOSS) {
        // With copyBackFromOSS set, the paths are swapped so the OSS side always ends up in
        // destPath. canSkip calls this first with false, for uploads to OSS, and then with true,
        // for downloads from OSS.
        if (copyBackFromOSS) {
            Path tmpPath = srcPath;
            srcPath = destPath;
            destPath = tmpPath;
        }

        // only support hdfs/dls/s3 => thirdparty oss
        if (!StorageUtils.isHdfsStorage(conf, srcPath)
                && !StorageUtils.isDlsStorage(conf, srcPath)
                && !StorageUtils.isS3AStorage(conf, srcPath)) {
            return false;
        }
        // only support thirdparty oss
        if (!StorageUtils.isOssStorage(conf, destPath)) {
            return false;
        }
        // whether the underlying oss storage supports checksum2
        FileSystem fileSystem = null;
        // If the destination file system cannot be opened, checksum2 is simply not used, and no
        // error is raised.
        try {
            fileSystem = destPath.getFileSystem(conf);
        } catch (IOException e) {
            return false;
        }
        if (fileSystem == null) {
            return false;
        }
        // Checksum2 needs a JindoHadoopSystem that offers a checksum2 store for this path; any
        // other file system, or a null store, means the pair is not compared this way.
        if (!(fileSystem instanceof JindoHadoopSystem)) {
            return false;
        }
        JindoChecksum2Store checksum2Store = ((JindoHadoopSystem)fileSystem).getChecksum2Store(destPath);
        if (checksum2Store == null) {
            return false;
        }

        LOG.info("compare checksum between hdfs/dls/s3/cos/obs and oss");
        return true;
    }

    /**
     * Pass the same copyBackFromOSS as in the matching shouldCompareChecksum2 call, so the swap
     * again puts the OSS path in destPath.
     */
    public static boolean checksum2Equals(Configuration conf, Path srcPath,
                                          Path destPath,
                                          boolean copyBackFromOSS) throws IOException {
        if (copyBackFromOSS) {
            Path tmpPath = srcPath;
            srcPath = destPath;
            destPath = tmpPath;
        }

        // source side
        FileSystem sourceFS = srcPath.getFileSystem(conf);
        // The non-OSS side's ordinary checksum string is compared with the OSS store's checksum2
        // string; an IOException from this source-side call goes to the caller.
        String sourceChecksum = sourceFS.getFileChecksum(srcPath).toString();

        // target side
        FileSystem targetFS = destPath.getFileSystem(conf);
        // These repeat the store checks of shouldCompareChecksum2, so a direct call with an
        // unsuitable target returns false.
        if (!(targetFS instanceof JindoHadoopSystem)) {
            return false;
        }
        JindoChecksum2Store store = ((JindoHadoopSystem)targetFS).getChecksum2Store(destPath);
        if (store == null) {
            return false;
        }
        String targetChecksum = null;
        // Any exception while computing or comparing the checksum2 value is logged and counted as
        // a mismatch, unlike the source-side call above.
        try {
            targetChecksum = store.getFileChecksum2(destPath).toString();
            if (!sourceChecksum.equals(targetChecksum)) {
                LOG.info("checksum different, from " + srcPath + "(" + sourceChecksum
                        + ") to " + destPath + "(" + targetChecksum + ")");
                return false;
            }
            return true;
        } catch (Exception e) {
            LOG.warn("failed to get checksum: " + e.getMessage());
        }
        return false;
    }

    /**
     * The steps run in a fixed order. For example, a 100-byte source and a 99-byte destination
     * return false with no checksum call, while two 100-byte files with enableChecksum false
     * return true on length alone.
     */
    public static boolean canSkip(Configuration conf, boolean enableChecksum,
                                   FileStatus source, FileStatus destPath) throws IOException {
        if (destPath.getLen() != source.getLen()) {
            // length not equal
            return false;
        }

        if (!enableChecksum) {
            // don't check checksum
            return true;
        }

        // special case：skip if both source & dest is dir
        if (source.isDirectory() && destPath.isDirectory()) {
            // Two directories of equal length are skippable without any checksum call.
            return true;
        }

        // length equal, try to compare checksum
        if (shouldCompareChecksum(conf, source.getPath(), destPath.getPath())) {
            // use checksum1
            if (!checksumEquals(conf, source.getPath(), destPath.getPath())) {
                // checksum not equal
                return false;
            }
        } else if (shouldCompareChecksum2(conf, source.getPath(), destPath.getPath(), false)) {
            // use checksum2 put to oss
            if (!checksum2Equals(conf, source.getPath(), destPath.getPath(), false)) {
                return false;
            }
        } else if (shouldCompareChecksum2(conf, source.getPath(), destPath.getPath(), true)) {
            // use checksum2 get from oss
            if (!checksum2Equals(conf, source.getPath(), destPath.getPath(), true)) {
                return false;
            }
        }

        // Also reached when no checksum method fits the pair, for example S3A to S3A, so such
        // entries are skipped on equal length alone.
        return true;
    }

    /**
     * Result of checkUpdate for one sync entry. SKIP and SKIP_DIR leave the destination as it is,
     * OVERWRITE copies the entry again, and OVERWRITE_META means the data matched but verifyMeta
     * failed.
     */
    public enum FileAction {
        SKIP,
        APPEND,
        OVERWRITE,
        OVERWRITE_META,
        SKIP_DIR
    }

    /**
     * only for sync
     */
    public static FileAction checkUpdate(Configuration conf, boolean syncFolder,
                                         boolean enableChecksum, boolean preserveMeta,
                                         Path inputFilePath, Path outputFilePath) throws IOException {
        // Outside folder sync, every entry is overwritten without looking at either side.
        if (!syncFolder) {
            return FileAction.OVERWRITE;
        }

        // source exists
        FileSystem inputFs = inputFilePath.getFileSystem(conf);
        FileStatus sourceFileStatus = null;
        try {
            // A missing source leaves sourceFileStatus null, which ends in OVERWRITE below rather
            // than an exception.
            sourceFileStatus = inputFs.getFileStatus(inputFilePath);
        } catch (FileNotFoundException ignore) {
            LOG.debug("src is not found " + inputFilePath);
        }

        // target exists
        FileSystem outputFs = outputFilePath.getFileSystem(conf);
        // A missing destination always needs a full copy, whatever the state of the source.
        if (!outputFs.exists(outputFilePath)) {
            return FileAction.OVERWRITE;
        }
        FileStatus destPathFileStatus = null;
        try {
            // If the destination vanishes between exists and getFileStatus, its status stays null
            // and the entry is overwritten.
            destPathFileStatus = outputFs.getFileStatus(outputFilePath);
        } catch (FileNotFoundException ignore) {
            LOG.debug("dst is not found " + outputFilePath);
        }

        if (sourceFileStatus != null && destPathFileStatus != null) {
            // src dst both exist
            if (!canSkip(conf, enableChecksum, sourceFileStatus, destPathFileStatus)) {
                // length not equal or checksum not equal
                return FileAction.OVERWRITE;
            }

            // The data matched, so metadata decides between skipping and rewriting metadata. With
            // preserveMeta off verifyMeta returns true, so matching entries are skipped.
            if (verifyMeta(conf, preserveMeta, inputFilePath,
                    outputFilePath, sourceFileStatus, destPathFileStatus)) {
                // should skip
                if (sourceFileStatus.isDirectory() && destPathFileStatus.isDirectory()) {
                    return FileAction.SKIP_DIR;
                } else {
                    return FileAction.SKIP;
                }
            } else {
                return FileAction.OVERWRITE_META;
            }

        } else {
            // source does not exist, or dst does not exist
            return FileAction.OVERWRITE;
        }
    }

    /**
     * Result of checkDiff, decided in this order: missing source, missing destination, length,
     * checksum, metadata, then same file or same directory.
     */
    public enum DiffStatus {
        SAME_FILE,
        SAME_DIR,
        SRC_MISS,
        DST_MISS,
        LENGTH_DIFF,
        CHECKSUM_DIFF,
        META_FILE_DIFF,
        META_DIR_DIFF
    }

    public static DiffStatus checkDiff(Configuration conf, boolean enableChecksum,
                                       boolean preserveMeta, Path inputFilePath,
                                       Path outputFilePath) throws IOException {
        // src exists
        FileSystem inputFs = inputFilePath.getFileSystem(conf);
        // exists is checked first to return SRC_MISS; the catch below covers a source removed
        // between the two calls.
        if (!inputFs.exists(inputFilePath)) {
            return DiffStatus.SRC_MISS;
        }
        FileStatus sourceFileStatus = null;
        try {
            sourceFileStatus = inputFs.getFileStatus(inputFilePath);
        } catch (FileNotFoundException ignore) {
            LOG.debug("src is not found " + inputFilePath);
            return DiffStatus.SRC_MISS;
        }

        // dst exists
        FileSystem outputFs = outputFilePath.getFileSystem(conf);
        if (!outputFs.exists(outputFilePath)) {
            return DiffStatus.DST_MISS;
        }
        FileStatus destPathFileStatus = null;
        try {
            destPathFileStatus = outputFs.getFileStatus(outputFilePath);
        } catch (FileNotFoundException ignore) {
            LOG.debug("dst is not found " + outputFilePath);
            return DiffStatus.DST_MISS;
        }
        if (sourceFileStatus != null && destPathFileStatus != null) {
            // Lengths are compared only for files. Directories skip the length and checksum steps
            // and go straight to the metadata check.
            if (!sourceFileStatus.isDirectory() && sourceFileStatus.getLen() != destPathFileStatus.getLen()) {
                LOG.info("length different, srcPath: " + inputFilePath
                        + "(" + sourceFileStatus.getLen() + "), dstPath: " +
                        outputFilePath + "(" + destPathFileStatus.getLen() + ")");
                return DiffStatus.LENGTH_DIFF;
            }

            // canSkip re-checks the length, which already matched, so false here can only come
            // from a checksum mismatch.
            if (!sourceFileStatus.isDirectory() && !canSkip(conf, enableChecksum, sourceFileStatus, destPathFileStatus)) {
                // length not equal or checksum not equal
                return DiffStatus.CHECKSUM_DIFF;
            }

            if (!verifyMeta(conf, preserveMeta, inputFilePath,
                    outputFilePath, sourceFileStatus, destPathFileStatus)) {
                if (!sourceFileStatus.isDirectory()) {
                    return DiffStatus.META_FILE_DIFF;
                } else {
                    return DiffStatus.META_DIR_DIFF;
                }
            }
        }

        // sourceFileStatus cannot be null here, because every path that leaves it null has already
        // returned.
        if (sourceFileStatus.isDirectory()) {
            return DiffStatus.SAME_DIR;
        }
        return DiffStatus.SAME_FILE;
    }


    public static boolean verifyMeta(Configuration conf, boolean preserveMeta,
                                     Path srcFilePath, Path destFilePath,
                                     FileStatus srcFileStatus,
                                     FileStatus destFileStatus) throws IOException {
        // With preserveMeta false metadata is ignored; otherwise both sides are gathered by
        // getMetaStatus and compared by checkMetaStatusEqual.
        if (!preserveMeta) {
            return true;
        }

        // whether verify meta, (fileStatus)
        JindoMetaFileStatus srcMetaStatus =
                getMetaStatus(conf, srcFilePath, srcFileStatus);
        JindoMetaFileStatus destMetaStatus =
                getMetaStatus(conf, destFilePath, destFileStatus);

        return checkMetaStatusEqual(srcMetaStatus, destMetaStatus);
    }

    public static JindoMetaFileStatus getMetaStatus(
            Configuration conf, Path path, FileStatus fileStatus) throws IOException {
        // Starts from the plain FileStatus fields; storage kinds other than HDFS, DLS and OSS get
        // only these.
        JindoMetaFileStatus metaStatus = new JindoMetaFileStatus(fileStatus);

        if (StorageUtils.isHdfsStorage(conf, path) || StorageUtils.isDlsStorage(conf, path)) {
            FileSystem fs = path.getFileSystem(conf);
            FsPermission perm = fileStatus.getPermission();
            // ACL entries are fetched only when the permission's ACL bit is set; otherwise they
            // stay unset, which checkAclEntries treats the same as an empty list.
            if (perm.getAclBit()) {
                List<AclEntry> aclEntries = fs.getAclStatus(path).getEntries();
                metaStatus.setAclEntries(aclEntries);
            }
            // Extended attributes are always read for HDFS and DLS, using the path held in the
            // status.
            Map<String, byte[]> srcXAttrs = fs.getXAttrs(fileStatus.getPath());
            metaStatus.setXAttrs(srcXAttrs);
        } else if (StorageUtils.isOssStorage(conf, path)) {
            FileSystem fs = path.getFileSystem(conf);
            // For OSS the first object is replaced by one built from the Jindo-specific status;
            // the cast expects the OSS path to be served by a JindoHadoopSystem.
            FileStatus status = ((JindoHadoopSystem)fs).getJindoFileStatus(path);
            metaStatus = new JindoMetaFileStatus(status);
        }

        return metaStatus;
    }

    public static boolean checkMetaStatusEqual(JindoMetaFileStatus srcMetaStatus,
                                             JindoMetaFileStatus destMetaStatus) {
        // All five must match: ACLs and xattrs through the helpers below, owner and group ignoring
        // case, and permission by equals. Evaluation stops at the first mismatch.
        return checkAclEntries(srcMetaStatus.getAclEntries(), destMetaStatus.getAclEntries())
                && checkXAttrs(srcMetaStatus.getXAttrs(), destMetaStatus.getXAttrs())
                && StringUtils.equalsIgnoreCase(srcMetaStatus.getOwner(),
                destMetaStatus.getOwner())
                && StringUtils.equalsIgnoreCase(srcMetaStatus.getGroup(),
                destMetaStatus.getGroup())
                && srcMetaStatus.getPermission().equals(destMetaStatus.getPermission());
    }

    public static boolean checkAclEntries(List<AclEntry> srcAclEntries,
                                          List<AclEntry> destAclEntries) {
        // Null and empty count as the same, so a side with no ACL data matches a side with an
        // empty list.
        if ((srcAclEntries == null || srcAclEntries.isEmpty())
                && (destAclEntries == null || destAclEntries.isEmpty())) {
            return true;
        }

        if (srcAclEntries != null && destAclEntries != null) {
            int srcAclSize = srcAclEntries.size();
            int destAclSize = destAclEntries.size();
            // Size is compared first; for example, two entries against three fails before any
            // sorting.
            if (srcAclSize != destAclSize) {
                return false;
            }
            // Both lists are sorted in place with the same comparator, so the order they arrive in
            // does not matter, and the caller's lists stay reordered afterwards. For example,
            // [group::r-x, user::rwx] and [user::rwx, group::r-x] end up in one order and compare
            // equal.
            Collections.sort(srcAclEntries, AclUtils.ACL_ENTRY_COMPARATOR);
            Collections.sort(destAclEntries, AclUtils.ACL_ENTRY_COMPARATOR);
            return StringUtils.equalsIgnoreCase(
                    srcAclEntries.toString(), destAclEntries.toString());
        }
        // Reached when one side is null and the other is non-empty.
        return false;
    }

    public static boolean checkXAttrs(Map<String, byte[]> srcXAttrs,
                                      Map<String, byte[]> destXAttrs) {
        // As with ACLs, null and empty maps are treated as equal.
        if ((srcXAttrs == null || srcXAttrs.isEmpty())
                && (destXAttrs == null || destXAttrs.isEmpty())) {
            return true;
        }

        if (srcXAttrs == null || destXAttrs == null) {
            return false;
        } else {
            int srcXAttrsSize = srcXAttrs.size();
            int destXAttrsSize = destXAttrs.size();
            if (srcXAttrsSize != destXAttrsSize) {
                return false;
            }
            Iterator<Map.Entry<String, byte[]>> i =
                    srcXAttrs.entrySet().iterator();
            // Only the source entries are walked; equal sizes were required above.
            while (i.hasNext()) {
                Map.Entry<String, byte[]> e = i.next();
                String name = e.getKey();
                byte[] value = e.getValue();
                // A null source value matches when the destination lacks the name or also holds
                // null for it.
                if (value == null) {
                    if (destXAttrs.containsKey(name) && destXAttrs.get(name) != null) {
                        return false;
                    }
                } else {
                    // Non-null values are compared as strings made by bytes2String, ignoring case.
                    if (!StringUtils.equalsIgnoreCase(
                            JindoUtils.bytes2String(value),
                            JindoUtils.bytes2String(destXAttrs.get(name)))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
