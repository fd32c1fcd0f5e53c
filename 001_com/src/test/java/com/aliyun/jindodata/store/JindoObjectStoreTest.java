package com.aliyun.jindodata.store;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aliyun.jindodata.api.spec.protos.JdoArchiveReply;
import com.aliyun.jindodata.api.spec.protos.JdoMpuUploadPartReply;
import com.aliyun.jindodata.api.spec.protos.JdoObjectPart;
import com.aliyun.jindodata.api.spec.protos.JdoObjectPartList;
import com.aliyun.jindodata.api.spec.protos.JdoObjectUploadInfo;
import com.aliyun.jindodata.api.spec.protos.JdoRestoreReply;
import com.aliyun.jindodata.api.spec.protos.JdoStringKeyValuePair;
import com.aliyun.jindodata.api.spec.protos.JdoStringKeyValuePairList;
import com.aliyun.jindodata.api.spec.protos.JdoUnarchiveReply;
import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.types.JindoHadoopFileStatus;
import com.aliyun.jindodata.types.JindoMetaFileStatus;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.BlockStoragePolicySpi;
import org.apache.hadoop.fs.ContentSummary;
import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.RemoteIterator;
import org.apache.hadoop.fs.permission.FsPermission;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The stores of an object store bucket (oss://), each taken through its getter and run on the
 * native stand-in: archive, storage policies and HSM, multipart upload, tagging, checksums,
 * versions, setMeta, rename2 and trash, leases, system type (also in data-lake mode) and real path.
 */
class JindoObjectStoreTest {

    /**
     * JUnit injects a new empty folder for each test, which becomes the root of that test's
     * bucket.
     */
    @TempDir java.nio.file.Path root;

    private Configuration conf;
    private JindoHadoopSystem fs;
    private final Path dir = new Path("oss://bucket/data");

    @BeforeEach
    void setUp() throws IOException {
        // Unlike the other test classes, this loads Hadoop's default resources, so keys such as
        // fs.trash.interval keep their default values.
        conf = new Configuration();
        conf.set("fs.jindo.standin.root", root.toString());
        conf.set("fs.oss.impl", "com.aliyun.jindodata.oss.JindoOssFileSystem");
        // Turning the cache off makes FileSystem.get return a new instance, which tearDown can
        // close without affecting other tests.
        conf.setBoolean("fs.oss.impl.disable.cache", true);
        conf.set("fs.oss.endpoint", "oss-cn-hangzhou.aliyuncs.com");
        conf.set("fs.oss.accessKeyId", "test-id");
        conf.set("fs.oss.accessKeySecret", "test-secret");
        // The cast gives access to the store getters and getJindoFileStatus, which the plain
        // FileSystem type does not have.
        fs = (JindoHadoopSystem) FileSystem.get(URI.create("oss://bucket/"), conf);
        // Every test writes under this folder, and several count or list what it holds.
        fs.mkdirs(dir);
    }

    @AfterEach
    void tearDown() throws IOException {
        fs.close();
    }

    private Path write(String name, String text) throws IOException {
        Path p = new Path(dir, name);
        // Overwrite is true, so the helper may replace a file of the same name.
        try (FSDataOutputStream out = fs.create(p, true)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return p;
    }

    private String read(Path p) throws IOException {
        try (InputStream in = fs.open(p)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Reads the numeric storage class from the richer status that only JindoHadoopSystem returns.
     */
    private int storageClass(Path p) throws IOException {
        return fs.getJindoFileStatus(p).getStorageClass();
    }

    private static JdoStringKeyValuePairList tags(String... kv) {
        // Arguments alternate key and value; tags("k1", "v1", "k2", "v2") makes two pairs, and an
        // odd trailing argument is dropped by the integer division.
        JdoStringKeyValuePair[] pairs = new JdoStringKeyValuePair[kv.length / 2];
        for (int i = 0; i < pairs.length; i++) {
            pairs[i] = new JdoStringKeyValuePair();
            pairs[i].setKey(kv[2 * i]);
            pairs[i].setValue(kv[2 * i + 1]);
        }
        JdoStringKeyValuePairList list = new JdoStringKeyValuePairList();
        list.setPairs(pairs);
        return list;
    }

    // ------------------------------------------------------------------ archive

    @Test
    void archiveRestoreAndUnarchive() throws IOException {
        JindoArchiveStore store = fs.getArchiveStore(dir);
        assertNotNull(store);
        Path a = write("a.txt", "cold data");
        write("b.txt", "more");

        // Archiving the folder to class 3 covers both files in it, so the reply holds two items.
        JdoArchiveReply archived = store.archive(dir, 3);
        assertEquals(2, archived.getArchiveItems().length);
        assertEquals(3, storageClass(a));
        assertEquals("Archive", fs.getJindoFileStatus(a).getStorageClassName());

        // The reply lists exactly the restored path, after which a reports the status "Completed"
        // and reads back unchanged.
        JdoRestoreReply restored = store.restore(a, 2, 2);
        assertArrayEquals(new String[] {a.toString()}, restored.getRestoreItems());
        assertEquals("Completed", fs.getJindoFileStatus(a).getRestoreStatusName());
        assertEquals("cold data", read(a));

        // Unarchiving to class 1 again covers both files and puts a back to class 1.
        JdoUnarchiveReply unarchived = store.unarchive(dir, 1);
        assertEquals(2, unarchived.getUnArchiveItems().length);
        assertEquals(1, storageClass(a));
    }

    @Test
    void restoreAndUnarchiveSkipObjectsThatAreNotArchived() throws IOException {
        JindoArchiveStore store = fs.getArchiveStore(dir);
        Path a = write("a.txt", "x");
        // Restoring a file that was never archived restores nothing and lists the path once among
        // the skipped entries.
        JdoRestoreReply restored = store.restore(a, 1);
        assertEquals(0, restored.getRestoreItems().length);
        assertEquals(1, restored.getSkipList().getErrorPaths().length);
        assertEquals(a.toString(), restored.getSkipList().getErrorPaths()[0].getPath());

        // Unarchiving a file that was never archived changes nothing, and it stays at class 1.
        assertEquals(0, store.unarchive(a, 1).getUnArchiveItems().length);
        assertEquals(1, storageClass(a));
        // Archiving a path that does not exist throws instead of returning an empty reply.
        assertThrows(IOException.class, () -> store.archive(new Path(dir, "missing"), 3));
    }

    @Test
    void createWithStorageClassAndPutTagging() throws IOException {
        JindoArchiveStore store = fs.getArchiveStore(dir);
        Path p = new Path(dir, "ia.txt");
        // Buffer size 4096, replication 1, block size 1 MiB, no progress callback and storage
        // class "IA", which shows up as class 2.
        try (FSDataOutputStream out = store.create(p, 4096, (short) 1, 1 << 20, null, "IA")) {
            out.write(1);
        }
        assertEquals(2, storageClass(p));
        // A tag set through the archive store must be readable through the tagging store.
        store.putTagging(p, tags("lifecycle", "to-archive"));
        JdoStringKeyValuePairList got = fs.getTaggingStore(p).getObjectTagging(p);
        assertEquals("to-archive", got.getPairs()[0].getValue());
        // A null tag list is rejected with IllegalArgumentException before any call is made.
        assertThrows(IllegalArgumentException.class, () -> store.putTagging(p, null));
    }

    // ------------------------------------------------------------------ storage policies and HSM

    @Test
    void storagePoliciesAndHsmRestore() throws IOException {
        Path a = write("a.txt", "x");
        // A folder that was never given a policy reports null rather than a default policy.
        assertNull(fs.getStoragePolicy(dir));
        fs.setStoragePolicy(dir, "CLOUD_AR");
        // The file inherits the policy set on its folder.
        BlockStoragePolicySpi policy = fs.getStoragePolicy(a);
        assertEquals("CLOUD_AR", policy.getName());
        // Four policies are on offer, and HOT is not among those that setStoragePolicy accepts.
        assertEquals(4, fs.getAllStoragePolicies().size());
        assertThrows(IllegalArgumentException.class, () -> fs.setStoragePolicy(dir, "HOT"));

        // The CLOUD_* policies move the files there to their storage class; a file written later
        // waits for the next conversion.
        assertEquals(3, storageClass(a));
        write("b.txt", "y");
        JindoHsmStore hsm = fs.getHsmStore(dir);
        // The report counts converted files: a is converted and b is not, giving "1 of 2 files";
        // the report is also the failure message.
        assertTrue(hsm.checkStoragePolicy(dir).contains("1 of 2 files"), hsm.checkStoragePolicy(dir));
        // Setting a policy again converts every file in the folder, b included, so the report now
        // reads "2 of 2 files".
        fs.setStoragePolicy(dir, "CLOUD_COLD_AR");
        assertEquals(4, storageClass(a));
        assertTrue(hsm.checkStoragePolicy(dir).contains("2 of 2 files"));
        // CLOUD_COLD_AR_RESTORED is a valid restore target, and the file stays readable
        // afterwards.
        hsm.restore(a, "CLOUD_COLD_AR_RESTORED", 3);
        assertEquals("x", read(a));
        // CLOUD_IA is a policy that restore does not accept.
        assertThrows(IllegalArgumentException.class, () -> hsm.restore(a, "CLOUD_IA", 1));

        fs.unsetStoragePolicy(dir);
        // Once the folder's policy is unset, its file reports no policy either.
        assertNull(fs.getStoragePolicy(a));
    }

    // ------------------------------------------------------------------ multipart upload

    private static JdoObjectPartList parts(JdoObjectPart... parts) {
        JdoObjectPartList list = new JdoObjectPartList();
        list.setParts(parts);
        return list;
    }

    private static ByteBuffer bytes(String s) {
        return ByteBuffer.wrap(s.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void multipartUploadAndPutObject() throws IOException {
        JindoMpuStore mpu = fs.getMpuStore(dir);
        Path p = new Path(dir, "big.bin");
        // The returned upload id ties together the parts, the listing, the commit and the abort
        // below.
        String id = mpu.initMultiPartUpload(p);
        // Part numbers 1 and 2 set the order of the bytes in the committed object.
        JdoMpuUploadPartReply one = mpu.uploadPart(p, id, 1, bytes("hello "));
        JdoMpuUploadPartReply two = mpu.uploadPart(p, id, 2, bytes("world"));
        // The upload is pending under the folder until it is committed.
        JdoObjectUploadInfo[] listed = mpu.listMultipartUploads(dir).getUploadList().getUploads();
        assertEquals(1, listed.length);
        assertEquals(id, listed[0].getUploadId());
        assertFalse(fs.exists(p), "the object appears only on commit");

        // The commit takes the part infos from the upload replies in order, so the object reads
        // "hello " followed by "world", and the reply carries a CRC64.
        assertNotNull(mpu.commitMultiPartUploadWithReply(p, id, parts(one.getPartInfo(), two.getPartInfo())).getCrc64());
        assertEquals("hello world", read(p));
        // A committed upload no longer counts as pending, so aborting it fails.
        assertEquals(0, mpu.listMultipartUploads(dir).getUploadList().getUploads().length);
        assertThrows(IOException.class, () -> mpu.abortMultipartUpload(p, id), "abort after commit");

        Path q = new Path(dir, "small.txt");
        // putObject writes the whole object in one call, with no upload id.
        mpu.putObject(q, bytes("put"));
        assertEquals("put", read(q));
    }

    // ------------------------------------------------------------------ tagging

    @Test
    void taggingPutAndGet() throws IOException {
        Path a = write("a.txt", "x");
        JindoTaggingStore store = fs.getTaggingStore(a);
        // A new object has an empty tag array, not null.
        assertEquals(0, store.getObjectTagging(a).getPairs().length);
        store.putObjectTagging(a, tags("k1", "v1", "k2", "v2"));
        JdoStringKeyValuePair[] now = store.getObjectTagging(a).getPairs();
        assertEquals(2, now.length);
    }

    // ------------------------------------------------------------------ checksums

    @Test
    void checksumFollowsTheContent() throws IOException {
        Path a = write("a.txt", "same");
        Path b = write("b.txt", "same");
        Path c = write("c.txt", "diff");
        JindoChecksumStore store = fs.getChecksumStore(dir);
        // These checksums carry their value in toString only, as distcp compares them.
        String ca = store.getFileChecksum(a, 128L << 20).toString();
        // The prefix is Hadoop's name for an MD5 of CRC32C checksums with 0 CRCs per block and 512
        // bytes per CRC.
        assertTrue(ca.startsWith("MD5-of-0MD5-of-512CRC32C:"), ca);
        // The three-argument form must print the same value for a file with the same content.
        assertEquals(ca, store.getFileChecksum(b, 128L << 20, true).toString());
        assertNotEquals(ca, store.getFileChecksum(c, 128L << 20).toString());
        // A folder has no checksum, so the call throws.
        assertThrows(IOException.class, () -> store.getFileChecksum(dir, 128L << 20));
    }

    @Test
    void checksum2ReadsBackTheSourceChecksum() throws Exception {
        // The source: a file on a data lake namespace, whose checksum distcp hands to the target.
        Configuration dlsConf = new Configuration(conf);
        dlsConf.set("fs.dls.impl", "com.aliyun.jindodata.dls.JindoDlsFileSystem");
        dlsConf.setBoolean("fs.dls.impl.disable.cache", true);
        dlsConf.set("fs.dls.accessKeyId", "test-id");
        dlsConf.set("fs.dls.accessKeySecret", "test-secret");
        Path src = new Path("dls://ns/src.txt");
        String checksum;
        try (FileSystem dls = FileSystem.get(src.toUri(), dlsConf)) {
            try (FSDataOutputStream out = dls.create(src)) {
                out.write("payload".getBytes(StandardCharsets.UTF_8));
            }
            // The printed checksum of the source is what the target is later given and compared
            // against.
            checksum = dls.getFileChecksum(src).toString();
        }

        JindoChecksum2Store store = fs.getChecksum2Store(dir);
        Path copy = new Path(dir, "copy.txt");
        // The expected checksum is passed at create time, together with the "Standard" storage
        // class.
        try (FSDataOutputStream out = store.create(copy, "Standard", checksum)) {
            out.write("payload".getBytes(StandardCharsets.UTF_8));
        }
        // When the content matches, getFileChecksum2 reports exactly the source's printed
        // checksum.
        assertEquals(checksum, store.getFileChecksum2(copy).toString());

        Path bad = new Path(dir, "bad.txt");
        try (FSDataOutputStream out = store.create(bad, "IA", checksum)) {
            out.write("other".getBytes(StandardCharsets.UTF_8));
        }
        // When the content differs, the given checksum is not reported as the file's own, and "IA"
        // still sets class 2.
        assertNotEquals(checksum, store.getFileChecksum2(bad).toString());
        assertEquals(2, storageClass(bad));
    }

    // ------------------------------------------------------------------ versions

    @Test
    void versionsOfAnUnversionedBucket() throws IOException {
        write("a.txt", "12345");
        write("b.txt", "12");
        JindoVersionStore store = fs.getVersionStore(dir);
        assertNotNull(store);
        // A non-recursive listing of an unversioned bucket gives one entry per object, with the
        // state "null LATEST".
        JindoHadoopFileStatus[] versions = store.listVersion(dir, false);
        assertEquals(2, versions.length);
        assertEquals("null LATEST", versions[0].getVersionState());
        // Iterating with these arguments must still yield both objects.
        RemoteIterator<FileStatus> it = store.listVersionIterative(dir, 1, "", "");
        int n = 0;
        while (it.hasNext()) {
            it.next();
            n++;
        }
        assertEquals(2, n);
        ContentSummary summary = store.getContentSummaryVersion(dir);
        // The lengths add up to 5 + 2 = 7 bytes in two files.
        assertEquals(7, summary.getLength());
        assertEquals(2, summary.getFileCount());
        // The recursive version delete removes the folder itself too.
        assertTrue(store.deleteVersion(dir, true));
        assertFalse(fs.exists(dir));
    }

    // ------------------------------------------------------------------ setMeta

    @Test
    void setMetaCopiesTimesPermissionAndXattrs() throws IOException {
        Path src = write("src.txt", "x");
        // Octal 0640 is 416 in decimal, the value toShort must return on the target.
        fs.setPermission(src, new FsPermission((short) 0640));
        fs.setTimes(src, 1_600_000_000_000L, 1_600_000_000_000L);
        fs.setXAttr(src, "user.origin", "hdfs".getBytes(StandardCharsets.UTF_8));
        Path dst = write("dst.txt", "x");

        // Starts from the full status of src, so times and permission are copied from it.
        JindoMetaFileStatus meta = new JindoMetaFileStatus(fs.getFileStatus(src));
        // The extended attributes are not part of FileStatus, so they are fetched separately and
        // attached to the meta.
        Map<String, byte[]> xattrs = new HashMap<>(fs.getXAttrs(src));
        meta.setXAttrs(xattrs);
        fs.getSetMetaStore(dst).setMeta(dst, meta);

        FileStatus now = fs.getFileStatus(dst);
        assertEquals((short) 0640, now.getPermission().toShort());
        assertEquals(1_600_000_000_000L, now.getModificationTime());
        assertArrayEquals("hdfs".getBytes(StandardCharsets.UTF_8), fs.getXAttr(dst, "user.origin"));
        // Applying the meta to a path that does not exist throws.
        assertThrows(IOException.class,
                () -> fs.getSetMetaStore(dst).setMeta(new Path(dir, "missing"), meta));
    }

    // ------------------------------------------------------------------ rename2 and trash

    @Test
    void renameFilesIntoAFolder() throws IOException {
        Path from = new Path(dir, "from");
        Path to = new Path(dir, "to");
        fs.mkdirs(from);
        fs.mkdirs(to);
        write("from/part-0", "0");
        write("from/_SUCCESS", "");
        write("from/.hidden", "h");
        write("to/part-0", "old");
        JindoRename2Store store = fs.getRename2Store(dir);
        assertNotNull(store);

        // errorOnExists: a name taken in the target fails the move.
        assertThrows(IOException.class, () -> store.renameFiles(from, to, true, true));
        // Otherwise the moved file gets a free name beside the one it would take.
        assertTrue(store.renameFiles(from, to, false, true));
        // The file already in the target keeps its content.
        assertEquals("old", read(new Path(to, "part-0")));
        // The moved part-0 takes the free name part-0_copy_1.
        assertEquals("0", read(new Path(to, "part-0_copy_1")));
        // Names starting with '_' or '.' are not moved.
        assertTrue(fs.exists(new Path(from, "_SUCCESS")), "hidden files stay behind");
        assertTrue(fs.exists(new Path(from, ".hidden")));
    }

    @Test
    void deleteFilesKeepsHiddenFiles() throws IOException {
        write("part-0", "0");
        write("part-1", "1");
        write("_SUCCESS", "");
        write(".staging", "");
        // Of the four files, only part-0 and part-1 are deleted; _SUCCESS and .staging stay.
        assertTrue(fs.getRename2Store(dir).deleteFiles(dir));
        FileStatus[] left = fs.listStatus(dir);
        assertEquals(2, left.length);
        for (FileStatus s : left) {
            assertTrue(s.getPath().getName().startsWith("_") || s.getPath().getName().startsWith("."));
        }
    }

    @Test
    void moveToAppropriateTrash() throws IOException {
        Path a = write("a.txt", "x");
        Configuration trashConf = new Configuration(conf);
        // In Hadoop the interval is in minutes, and any positive value turns the trash on.
        trashConf.setLong("fs.trash.interval", 60);
        assertTrue(fs.getRename2Store(dir).moveToAppropriateTrash(a, trashConf));
        assertFalse(fs.exists(a));
        // The file keeps its full path below Current in the trash root, here Current/data/a.txt.
        Path trashed = new Path(fs.getTrashRoot(a), "Current" + a.toUri().getPath());
        assertEquals("x", read(trashed));
        // With the trash off nothing moves.
        Path b = write("b.txt", "y");
        // The default conf has no trash interval, so the call returns false.
        assertFalse(fs.getRename2Store(dir).moveToAppropriateTrash(b, conf));
        assertTrue(fs.exists(b));
    }

    // ------------------------------------------------------------------ leases

    @Test
    void leaseOfAFileBeingWritten() throws IOException {
        Path p = new Path(dir, "open.txt");
        FSDataOutputStream out = fs.create(p);
        out.write(1);
        // hflush pushes the byte out while the stream stays open, so the file exists but is not
        // closed.
        out.hflush();
        JindoLeaseStore store = fs.getLeaseStore(p);
        assertFalse(store.isFileClosed(p));
        // Recovering the lease closes the file from outside the writer.
        assertTrue(store.recoverLease(p));
        assertTrue(store.isFileClosed(p));
        // A missing path throws, and a null path is rejected with IllegalArgumentException.
        assertThrows(IOException.class, () -> store.isFileClosed(new Path(dir, "missing")));
        assertThrows(IllegalArgumentException.class, () -> store.recoverLease(null));
        try {
            // Closing may fail because the lease was already recovered, and that failure is
            // swallowed.
            out.close();
        } catch (IOException expected) {
            // the lease was taken from this writer
        }
    }

    // ------------------------------------------------------------------ system type and real path

    @Test
    void sysTypeAndRealPath() throws IOException {
        assertEquals("jobj", fs.getSysType(dir).getSysType());
        Path a = write("a.txt", "x");
        // An ordinary file is its own real path.
        assertEquals(a, fs.getRealPath(a));
        assertNull(fs.getMountStore(dir), "mount points are a jindo:// feature");
        Path link = new Path(dir, "link");
        // False means the parent of the link is not created; it already exists.
        fs.createSymlink(a, link, false);
        // The link resolves to the file it points at.
        assertEquals(a, fs.getRealPath(link));
    }

    @Test
    void aBucketInDataLakeModeIsDls() throws IOException {
        // The per-bucket key puts only the bucket named lake into data-lake mode; it is set before
        // that file system is opened.
        conf.setBoolean("fs.oss.bucket.lake.data.lake.storage.enable", true);
        Path lakeDir = new Path("oss://lake/data");
        // With the cache off, getFileSystem opens a new instance, which the try block closes.
        try (JindoHadoopSystem lake = (JindoHadoopSystem) lakeDir.getFileSystem(conf)) {
            // In data-lake mode the bucket reports "dls" and offers snapshots but has no multipart
            // upload store.
            assertEquals("dls", lake.getSysType(lakeDir).getSysType());
            assertNotNull(lake.getSnapshotStore(lakeDir));
            assertNull(lake.getMpuStore(lakeDir), "a bucket in data-lake mode takes no multipart uploads");
        }
    }
}
