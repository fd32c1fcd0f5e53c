package com.aliyun.jindodata.jfssdk;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileAlreadyExistsException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.CRC32C;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The jfssdk API through JfsFileSystemImpl, on the native stand-in over a temporary folder. */
class JfsFileSystemImplTest {

    @TempDir java.nio.file.Path root;

    private JfsFileSystemImpl fs;

    @BeforeEach
    void setUp() throws IOException {
        JfsConfiguration conf = new JfsConfiguration();
        // Places the file system's data under the per-test temporary folder, so each test starts
        // from an empty namespace and no two tests share files.
        conf.addProperty("fs.jindo.standin.root", root.toString());
        fs = new JfsFileSystemImpl();
        fs.initialize("dls://ns1/", System.getProperty("user.name"), conf);
    }

    @AfterEach
    void tearDown() throws IOException {
        fs.close();
    }

    private void write(String path, String text) throws IOException {
        try (JfsOutputStream out = fs.create(path)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private String read(String path) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (JfsInputStream in = fs.open(path)) {
            // Reads one byte at a time until -1, so every read goes through the single-byte read.
            for (int b; (b = in.read()) >= 0; ) {
                bytes.write(b);
            }
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }

    private static List<String> names(JfsFileStatus[] statuses) {
        return Arrays.stream(statuses).map(s -> s.getPath().substring(s.getPath().lastIndexOf('/') + 1))
                .collect(Collectors.toList());
    }

    /**
     * Builds an ACL entry from ints cast to short; the tests compare entries through
     * List.contains, that is with equals of JfsAclEntry.
     */
    private static JfsAclEntry acl(int scope, int type, String name, int permission) {
        JfsAclEntry e = new JfsAclEntry();
        e.setAclEntryScope((short) scope);
        e.setAclEntryType((short) type);
        e.setName(name);
        e.setAclPermission((short) permission);
        return e;
    }

    @Nested
    class ReadWrite {
        @Test
        void createAppendOpenPreadAndSeek() throws IOException {
            write("/data/a.txt", "hello world");
            try (JfsOutputStream out = fs.append("/data/a.txt")) {
                // "hello world" is 11 bytes, so the appending stream starts at position 11.
                assertEquals(11, out.getPos());
                out.write(", again".getBytes(StandardCharsets.UTF_8));
            }
            assertEquals("hello world, again", read("/data/a.txt"));
            // Opened with 4 as the second argument; the positional read of 5 bytes at offset 6
            // gives "world", and seek(13) lands on the 'a' of "again", after which the position is
            // 14.
            try (JfsInputStream in = fs.open("/data/a.txt", 4)) {
                byte[] part = new byte[5];
                assertEquals(5, in.read(6, part, 0, 5));
                assertEquals("world", new String(part, StandardCharsets.UTF_8));
                in.seek(13);
                assertEquals('a', in.read());
                assertEquals(14, in.getPos());
            }
        }

        @Test
        void seekToTheEndAndBack() throws IOException {
            // Two whole buffers of 4 bytes.
            write("/data/ab.txt", "aaaabbbb");
            try (JfsInputStream in = fs.open("/data/ab.txt", 4)) {
                // Position 8 equals the length, so reading there returns -1; seeking back to 5
                // must still give a 'b' from the second half.
                in.seek(8);
                assertEquals(8, in.getPos());
                assertEquals(-1, in.read());
                in.seek(5);
                assertEquals('b', in.read());
            }
            try (JfsInputStream in = fs.open("/data/ab.txt", 4)) {
                // Here a byte is read before the two seeks, so seeking to the end and back starts
                // from a stream that has already read.
                assertEquals('a', in.read());
                in.seek(8);
                in.seek(5);
                assertEquals('b', in.read());
            }
        }

        @Test
        void randomWriteSeeksTheWriter() throws IOException {
            try (JfsOutputStream out = fs.create("/data/r.bin", (short) 0644, true, 8192, (short) 1, 1 << 20, true, true)) {
                out.write("aaaaaaaaaa".getBytes(StandardCharsets.UTF_8));
                // Seeking back to 2 and writing two bytes overwrites in place: the file stays 10
                // bytes, giving "aaXYaaaaaa".
                out.seek(2);
                assertEquals(2, out.getPos());
                out.write("XY".getBytes(StandardCharsets.UTF_8));
            }
            assertEquals("aaXYaaaaaa", read("/data/r.bin"));
        }
    }

    @Nested
    class Namespace {
        @Test
        void mkdirsStatusListAndIterate() throws IOException {
            assertTrue(fs.mkdirs("/n/a/b"));
            for (int i = 0; i < 5; i++) {
                // Files f0 to f4 get 0 to 4 bytes, so f3 has length 3.
                write("/n/f" + i, "x".repeat(i));
            }
            JfsFileStatus f3 = fs.getFileStatus("/n/f3");
            assertEquals(JfsFileType.FILE, f3.getFileType());
            assertEquals(3, f3.getLength());
            assertEquals("dls://ns1/n/f3", f3.getPath());
            assertEquals(JfsFileType.DIRECTORY, fs.getFileStatus("/n/a").getFileType());
            // The listing is expected sorted by name, directory "a" before the files.
            assertEquals(Arrays.asList("a", "f0", "f1", "f2", "f3", "f4"), names(fs.listStatus("/n")));
            // The recursive listing also counts /n/a/b: 1 + 1 + 5 = 7.
            assertEquals(7, fs.listStatus("/n", true).length);
            List<JfsFileStatus> paged = new ArrayList<>();
            // With 2 as the second argument, the iterator must still yield the same names in the
            // same order as the one-shot listing.
            JfsRemoteIterator<JfsFileStatus> it = fs.listStatusIterator("/n", 2);
            while (it.hasNext()) {
                paged.add(it.next());
            }
            assertEquals(names(fs.listStatus("/n")), names(paged.toArray(new JfsFileStatus[0])));
            JfsExtendedFileStatus[] ext = fs.listStatusExt("/n", false);
            assertEquals(6, ext.length);
            assertTrue(fs.exists("/n/a/b"));
            assertFalse(fs.exists("/n/none"));
        }

        @Test
        void renameDeleteAndSummaries() throws IOException {
            write("/s/d/one", "12345");
            write("/s/two", "123");
            // Renaming onto an existing directory moves the file into it, as /s/d/two, while
            // renaming onto an existing file returns false.
            assertTrue(fs.rename("/s/two", "/s/d"));
            assertEquals("123", read("/s/d/two"));
            assertFalse(fs.rename("/s/d/one", "/s/d/two"));
            JfsContentSummary summary = fs.getContentSummary("/s");
            // Lengths 5 + 3 = 8; the summary counts /s itself among its 2 directories, while the
            // directory stats below count only /s/d.
            assertEquals(8, summary.getLength());
            assertEquals(2, summary.getFileCount());
            assertEquals(2, summary.getDirectoryCount());
            assertEquals(-1, summary.getQuota());
            JfsDirectoryStats stats = fs.getDirectoryStats("/s");
            assertEquals(8, stats.getSize());
            assertEquals(2, stats.getFileCount());
            assertEquals(1, stats.getDirectoryCount());
            assertEquals(8, stats.getStandardSize());
            assertTrue(fs.delete("/s/d/one", false));
            // The one-argument delete removes /s although /s/d is not empty.
            assertTrue(fs.delete("/s"));
            assertFalse(fs.exists("/s"));
        }

        @Test
        void checksumsTruncateAndLeases() throws IOException {
            write("/c/a", "same content");
            write("/c/b", "same content");
            write("/c/c", "other content");
            JfsFileChecksum a = fs.getFileChecksum("/c/a", JfsFileChecksumMode.MD5MD5_CRC32, 1 << 20);
            // Equal content gives equal MD5MD5_CRC32 checksums and different content a different
            // one.
            assertEquals(a, fs.getFileChecksum("/c/b", JfsFileChecksumMode.MD5MD5_CRC32, 1 << 20));
            assertNotEquals(a, fs.getFileChecksum("/c/c", JfsFileChecksumMode.MD5MD5_CRC32, 1 << 20));
            JfsFileChecksum composite = fs.getFileChecksum("/c/a", JfsFileChecksumMode.COMPOSITE_CRC, 1 << 20);
            CRC32C crc = new CRC32C();
            crc.update("same content".getBytes(StandardCharsets.UTF_8));
            assertInstanceOf(JfsCompositeCrcFileChecksum.class, composite);
            // The composite checksum of this one-file content is expected to equal a plain CRC32C
            // over the whole content.
            assertEquals(new JfsCompositeCrcFileChecksum((int) crc.getValue(), JfsFileCrcType.CRC32C, 512), composite);

            // Truncating "other content" to 5 bytes keeps "other".
            assertTrue(fs.truncate("/c/c", 5));
            assertEquals("other", read("/c/c"));

            JfsOutputStream open = fs.create("/c/open");
            open.write('x');
            open.flush();
            // After flush the writer is still open, so the file counts as not closed until
            // recoverLease returns true; the flushed byte is then readable, and closing the old
            // stream afterwards must not throw.
            assertFalse(fs.isFileClosed("/c/open"));
            assertTrue(fs.recoverLease("/c/open"));
            assertTrue(fs.isFileClosed("/c/open"));
            assertEquals("x", read("/c/open"));
            open.close();
        }
    }

    @Nested
    class Administration {
        @Test
        void proxyUsersAndGroupMappings() throws IOException {
            JfsProxyUser hive = new JfsProxyUser();
            hive.setProxyUser("hive");
            hive.setUsers("alice,bob");
            hive.setGroups("*");
            hive.setHosts("localhost");
            JfsProxyUser spark = new JfsProxyUser();
            spark.setProxyUser("spark");
            spark.setUsers("*");
            fs.addProxyUser(hive);
            fs.addProxyUsers(Collections.singletonList(spark));
            // Listed in name order; with "hive" as the second argument only the users after it are
            // listed, leaving "spark".
            List<JfsProxyUser> users = fs.listProxyUsers(10, null);
            assertEquals(Arrays.asList("hive", "spark"), users.stream().map(JfsProxyUser::getProxyUser).collect(Collectors.toList()));
            assertEquals("alice,bob", users.get(0).getUsers());
            assertEquals(Collections.singletonList("spark"),
                    fs.listProxyUsers(10, "hive").stream().map(JfsProxyUser::getProxyUser).collect(Collectors.toList()));
            fs.deleteProxyUser("hive");
            assertEquals(1, fs.listProxyUsers(10, null).size());

            JfsUserGroupsMapping alice = new JfsUserGroupsMapping();
            alice.setUser("alice");
            alice.setGroups("dev,ops");
            fs.addUserGroupsMapping(alice);
            JfsUserGroupsMapping bob = new JfsUserGroupsMapping();
            bob.setUser("bob");
            bob.setGroups("dev");
            fs.addUserGroupsMappings(Collections.singletonList(bob));
            // The first argument caps the list at 1 entry, which is alice, the first of the two.
            List<JfsUserGroupsMapping> mappings = fs.listUserGroupsMappings(1, null);
            assertEquals(1, mappings.size());
            assertEquals("dev,ops", mappings.get(0).getGroups());
            fs.deleteUserGroupsMapping("alice");
            assertEquals("bob", fs.listUserGroupsMappings(10, null).get(0).getUser());
        }

        @Test
        void aclsAndXAttrs() throws IOException {
            fs.mkdirs("/acl");
            fs.setAcl("/acl", Arrays.asList(acl(0, 0, null, 7), acl(0, 0, "alice", 5), acl(0, 1, null, 5), acl(0, 3, null, 0)));
            JfsAclStatus status = fs.getAclStatus("/acl");
            assertTrue(status.getAclBit());
            assertTrue(status.getAclEntryList().contains(acl(0, 0, "alice", 5)));
            fs.modifyAclEntries("/acl", Arrays.asList(acl(1, 0, "bob", 4)));
            assertTrue(fs.getAclStatus("/acl").getAclEntryList().contains(acl(1, 0, "bob", 4)));
            // Only bob's scope 1 entry goes; the scope 0 entries remain.
            fs.removeDefaultAcl("/acl");
            assertFalse(fs.getAclStatus("/acl").getAclEntryList().contains(acl(1, 0, "bob", 4)));
            // Removal matches alice's entry although the given permission is 0 and the stored one
            // 5.
            fs.removeAclEntries("/acl", Arrays.asList(acl(0, 0, "alice", 0)));
            assertFalse(fs.getAclStatus("/acl").getAclEntryList().contains(acl(0, 0, "alice", 5)));
            fs.modifyAclEntries("/acl", Arrays.asList(acl(0, 1, "dev", 7)));
            // removeAcl clears the extra entries, so the ACL bit turns false even though an entry
            // was just added.
            fs.removeAcl("/acl");
            assertFalse(fs.getAclStatus("/acl").getAclBit());

            write("/acl/f", "v");
            // getBytes and new String both use the platform charset, so "grün" round-trips
            // whatever that charset is.
            fs.setXAttr("/acl/f", "user.color", "grün".getBytes());
            fs.setXAttr("/acl/f", "trusted.size", "10".getBytes());
            assertEquals("grün", new String(fs.getXAttr("/acl/f", "user.color")));
            // Names come back sorted, "trusted.size" before "user.color".
            assertEquals(Arrays.asList("trusted.size", "user.color"), fs.listXAttrs("/acl/f"));
            assertArrayEquals("10".getBytes(), fs.getXAttrs("/acl/f").get("trusted.size"));
            assertEquals(1, fs.getXAttrs("/acl/f", Collections.singletonList("user.color")).size());
            fs.removeXAttr("/acl/f", "user.color");
            assertEquals(Collections.singletonList("trusted.size"), fs.listXAttrs("/acl/f"));
        }

        @Test
        void quotas() throws IOException {
            fs.mkdirs("/q/sub");
            write("/q/sub/f", "12345");
            // /q holds /q, /q/sub and /q/sub/f, so the count is 3 against a quota of 4, with 5
            // bytes used of 1000.
            fs.setQuota("/q", 0, 4, 1000);
            // Long.MAX_VALUE for the count leaves the quota of 4 in place, as the assertion below
            // shows, while the space quota for CLOUD_IA becomes 500.
            fs.setQuota("/q", JfsStoragePolicy.CLOUD_IA.ordinal(), Long.MAX_VALUE, 500);
            JfsQuotaUsage usage = fs.getQuotaUsage("/q");
            assertEquals(4, usage.getQuota());
            assertEquals(3, usage.getFileAndDirectoryCount());
            assertEquals(1000, usage.getSpaceQuota());
            assertEquals(5, usage.getSpaceConsumed());
            assertEquals(500, usage.getTypeQuota(JfsStoragePolicy.CLOUD_IA));
            // The file has no storage policy set, so its 5 bytes are counted under UNSPECIFIED.
            assertEquals(5, usage.getTypeConsumed(JfsStoragePolicy.UNSPECIFIED));
            assertEquals(4, fs.getContentSummary("/q").getQuota());
            write("/q/g", "1");
            // /q/g brings the count to 4, so /q/h would make 5 and is refused.
            assertThrows(IOException.class, () -> write("/q/h", "1"));
            // Passing -1 for both quotas lifts the limits, so the same write then succeeds.
            fs.setQuota("/q", 0, -1, -1);
            write("/q/h", "1");
            assertEquals(-1, fs.getQuotaUsage("/q").getQuota());
        }
    }

    @Nested
    class StoragePolicies {
        @Test
        void setGetCheckAndRestore() throws IOException {
            write("/p/cold/f", "archive me");
            fs.setStoragePolicy("/p/cold", JfsStoragePolicy.CLOUD_AR);
            // The policy set on the directory is reported for the file inside it, while
            // getLocalStoragePolicy reports only what is set on the path itself.
            assertEquals(JfsStoragePolicy.CLOUD_AR, fs.getStoragePolicy("/p/cold/f"));
            assertEquals(JfsStoragePolicy.UNSPECIFIED, fs.getLocalStoragePolicy("/p/cold/f"));
            assertEquals(JfsStoragePolicy.CLOUD_AR, fs.getLocalStoragePolicy("/p/cold"));
            assertEquals("FINALIZED", fs.checkStoragePolicy("/p/cold"));
            assertEquals(JfsBeStoragePolicyTransferStatus.JfsBeStoragePolicyTransferStatusCode.CheckBeStoragePolicyType_DOWN_FINISHED
                    .getStatusCode(), fs.checkBeStoragePolicy("/p/cold").getStatusCode());
            // "archive me" is 10 bytes, all now counted as archive size.
            assertEquals(10, fs.getDirectoryStats("/p").getArchiveSize());

            write("/p/cold/later", "new");
            // A file written after the policy was set makes the check PENDING until the policy is
            // set again.
            assertEquals("PENDING", fs.checkStoragePolicy("/p/cold"));
            fs.setStoragePolicy("/p/cold", JfsStoragePolicy.CLOUD_AR);
            assertEquals("FINALIZED", fs.checkStoragePolicy("/p/cold"));

            JfsStoragePolicyInfo days = new JfsStoragePolicyInfo();
            days.setRestoreDays(3);
            long before = System.currentTimeMillis();
            // Restoring with 3 restore days makes the file readable and records the days and a
            // convert time no earlier than before.
            fs.setStoragePolicy("/p/cold", JfsStoragePolicy.CLOUD_AR_RESTORED, days);
            assertEquals(JfsStoragePolicy.CLOUD_AR_RESTORED, fs.getStoragePolicy("/p/cold/f"));
            assertEquals("archive me", read("/p/cold/f"));
            JfsExtendedFileStatus ext = fs.getFileStatusExt("/p/cold/f");
            assertEquals(3, ext.getExtendedInfo().getStoragePolicyInfo().getRestoreDays());
            assertTrue(ext.getExtendedInfo().getStorageConvertTime() >= before);
            assertEquals(JfsBeStoragePolicyTransferStatus.JfsBeStoragePolicyTransferStatusCode.CheckBeStoragePolicyType_RESTORE_FINISHED
                    .getStatusCode(), fs.checkBeStoragePolicy("/p/cold").getStatusCode());

            // Unsetting returns the file to UNSPECIFIED and removes its storage policy info.
            fs.unsetStoragePolicy("/p/cold");
            assertEquals(JfsStoragePolicy.UNSPECIFIED, fs.getStoragePolicy("/p/cold/f"));
            assertEquals("UNSPECIFIED", fs.checkStoragePolicy("/p/cold"));
            assertNull(fs.getFileStatusExt("/p/cold/f").getExtendedInfo().getStoragePolicyInfo());
        }
    }

    @Nested
    class Jobs {
        @Test
        void batchImportInventoryProgressAndList() throws IOException {
            write("/staging/part-0", "rows");
            JfsBatchImportInfo job = fs.initBatchImport("BatchImport", "6.13.9");
            // The manifest holds one "source,destination" line per file to import.
            write(job.getManifestLocation(), "dls://ns1/staging/part-0,dls://ns1/table/part-0\n");
            fs.startBatchImport(job.getJobId());
            JfsJobProgressInfo progress = fs.getJobProgress(job.getJobId());
            assertEquals("FINISHED", progress.getStage());
            // One line in the manifest gives progress "1/1".
            assertEquals("1/1", progress.getProgress());
            assertTrue(progress.getCreateTime() > 0 && progress.getFinishTime() >= progress.getCreateTime());
            assertEquals("rows", read("/table/part-0"));

            JfsDumpInventoryInfo inventory = fs.dumpInventory("/table", Arrays.asList("path", "length"));
            // The inventory is CSV: a header of the requested columns, then one row per file,
            // "rows" being 4 bytes.
            assertEquals("path,length\ndls://ns1/table/part-0,4\n", read(inventory.getDataLocation()));
            assertEquals("FINISHED", fs.getJobProgress(inventory.getJobId()).getStage());

            // Filtering by type and stage finds only the import; null filters match both jobs, and
            // no job has stage FAILED.
            assertEquals(Collections.singletonList(job.getJobId()), fs.listJobs("BatchImport", "FINISHED", 0).stream()
                    .map(JfsJobProgressInfo::getJobId).collect(Collectors.toList()));
            assertEquals(2, fs.listJobs(null, null, 0).size());
            assertEquals(0, fs.listJobs(null, "FAILED", 0).size());
        }
    }

    @Nested
    class Errors {
        @Test
        void namespaceErrors() throws IOException {
            write("/e/f", "x");
            assertThrows(FileNotFoundException.class, () -> fs.open("/e/missing"));
            assertThrows(FileNotFoundException.class, () -> fs.getFileStatus("/e/missing"));
            assertThrows(FileNotFoundException.class, () -> fs.append("/e/missing"));
            // create with false as the second argument refuses an existing file.
            assertThrows(FileAlreadyExistsException.class, () -> fs.create("/e/f", false));
            assertThrows(FileNotFoundException.class, () -> fs.mkdir("/e/no/dir"));
            assertThrows(FileNotFoundException.class, () -> fs.createNonRecursive("/e/no/f", (short) 0644, true, 4096, (short) 1, 1 << 20));
            // A directory under a file and opening a directory both fail with IOException.
            assertThrows(IOException.class, () -> fs.mkdirs("/e/f/sub"));
            assertThrows(IOException.class, () -> fs.open("/e"));
            // A non-recursive delete of a non-empty directory throws instead of returning false,
            // unlike a missing path below.
            assertThrows(IOException.class, () -> fs.delete("/e", false));
            assertThrows(FileNotFoundException.class, () -> fs.rename("/e/missing", "/e/g"));
            // Truncating the 1-byte file to 10 bytes, beyond its length, throws.
            assertThrows(IOException.class, () -> fs.truncate("/e/f", 10));
            assertFalse(fs.delete("/e/missing", false));
        }

        @Test
        void administrationErrors() throws IOException {
            write("/e/f", "x");
            assertThrows(IOException.class, () -> fs.getXAttr("/e/f", "user.none"));
            assertThrows(IOException.class, () -> fs.removeXAttr("/e/f", "user.none"));
            assertThrows(FileNotFoundException.class, () -> fs.deleteProxyUser("nobody"));
            assertThrows(FileNotFoundException.class, () -> fs.deleteUserGroupsMapping("nobody"));
            assertThrows(FileNotFoundException.class, () -> fs.modifyAclEntries("/e/missing", Collections.singletonList(acl(0, 0, "alice", 7))));
            assertThrows(IOException.class, () -> fs.setQuota("/e/f", 0, 10, 10));
            // A count quota of 0 is rejected as an argument error, while a quota on a file throws
            // IOException.
            assertThrows(IllegalArgumentException.class, () -> fs.setQuota("/e", 0, 0, 10));
            assertThrows(FileNotFoundException.class, () -> fs.getJobProgress("no-such-job"));
            assertThrows(FileNotFoundException.class, () -> fs.startBatchImport("no-such-job"));
            // "colour" is not an inventory column, unlike "path" and "length".
            assertThrows(IllegalArgumentException.class, () -> fs.dumpInventory("/e", Collections.singletonList("colour")));
            assertThrows(FileNotFoundException.class, () -> fs.checkStoragePolicy("/e/missing"));
        }
    }
}
