package com.aliyun.jindodata.store;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aliyun.jindodata.api.spec.protos.JdoCheckCacheProgressReply;
import com.aliyun.jindodata.api.spec.protos.JdoDiffReport;
import com.aliyun.jindodata.api.spec.protos.JdoDumpInventoryReply;
import com.aliyun.jindodata.api.spec.protos.JdoFileUserGroupsMapping;
import com.aliyun.jindodata.api.spec.protos.JdoFileUserGroupsMappingList;
import com.aliyun.jindodata.api.spec.protos.JdoInitBatchImportReply;
import com.aliyun.jindodata.api.spec.protos.JdoJobProgressReply;
import com.aliyun.jindodata.api.spec.protos.JdoMountPointInfo;
import com.aliyun.jindodata.api.spec.protos.JdoProxyUser;
import com.aliyun.jindodata.api.spec.protos.JdoProxyUserList;
import com.aliyun.jindodata.api.spec.protos.JdoReportSummaryReply;
import com.aliyun.jindodata.common.JindoConstant;
import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.types.JindoBatchJobResult;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.ContentSummary;
import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * The stores of the namespace and cache services, each taken through its getter and run on the
 * native stand-in: snapshots, proxy users, user-group mappings, batch import and async jobs,
 * dumps, cache and report, meta cache, mount points (jindo://), metrics and batch jobs.
 */
class JindoServiceStoreTest {

    /**
     * JUnit creates a fresh directory for every test, and it becomes the storage root of the file
     * system built in setUp.
     */
    @TempDir java.nio.file.Path root;

    private Configuration conf;
    private JindoHadoopSystem fs;
    private final Path dir = new Path("dls://ns/data");

    @BeforeEach
    void setUp() throws IOException {
        conf = new Configuration();
        conf.set("fs.jindo.standin.root", root.toString());
        conf.set("fs.dls.impl", "com.aliyun.jindodata.dls.JindoDlsFileSystem");
        // With the cache off, FileSystem.get builds a new instance on each call, so closing fs in
        // tearDown cannot affect another test or the second instances built later from copies of
        // conf.
        conf.setBoolean("fs.dls.impl.disable.cache", true);
        conf.set("fs.dls.accessKeyId", "test-id");
        conf.set("fs.dls.accessKeySecret", "test-secret");
        // The cast holds because fs.dls.impl names the class to load for the dls scheme. The store
        // getters are on JindoHadoopSystem, not on FileSystem.
        fs = (JindoHadoopSystem) FileSystem.get(URI.create("dls://ns/"), conf);
        fs.mkdirs(dir);
    }

    @AfterEach
    void tearDown() throws IOException {
        fs.close();
    }

    /**
     * Writes UTF-8 text into dir with overwrite on, so a second call with the same name replaces
     * the content. It returns the full path.
     */
    private Path write(String name, String text) throws IOException {
        Path p = new Path(dir, name);
        try (FSDataOutputStream out = fs.create(p, true)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return p;
    }

    /**
     * Takes the file system to read from, so the same helper serves both fs and any second
     * instance.
     */
    private String read(FileSystem on, Path p) throws IOException {
        try (InputStream in = on.open(p)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // ------------------------------------------------------------------ snapshots

    private static Map<String, Short> diff(JindoSnapshotStore store, Path p, String from, String to)
            throws IOException {
        // Keyed by source path, so an assertion can look up each change by file name. A later
        // entry for the same path replaces an earlier one.
        Map<String, Short> out = new TreeMap<>();
        // Keys are the paths as the report gives them, relative to the snapshotted directory, as
        // the lookups of a.txt below show.
        for (JdoDiffReport d : store.snapshotDiff(p, from, to).getDiffList().getReportEntrys()) {
            out.put(d.getSourcePath(), d.getDiffType());
        }
        return out;
    }

    @Test
    void snapshotsOfADirectory() throws IOException {
        JindoSnapshotStore store = fs.getSnapshotStore(dir);
        assertNotNull(store);
        write("a.txt", "1");
        write("b.txt", "2");
        // Creating a snapshot must fail before allowSnapshot. After it, createSnapshot returns the
        // snapshotted directory itself.
        assertThrows(IOException.class, () -> fs.createSnapshot(dir, "s0"), "not snapshottable yet");
        store.allowSnapshot(dir);
        assertEquals(dir, fs.createSnapshot(dir, "s1"));

        // Between s1 and s2 one file is deleted, one rewritten and one added. The diff reports
        // them with types 2, 1 and 0 respectively.
        fs.delete(new Path(dir, "a.txt"), false);
        write("b.txt", "22");
        write("c.txt", "3");
        store.createSnapshot(dir, "s2");
        Map<String, Short> changes = diff(store, dir, "s1", "s2");
        assertEquals((short) 2, changes.get("a.txt"));
        assertEquals((short) 1, changes.get("b.txt"));
        assertEquals((short) 0, changes.get("c.txt"));
        // The deleted file stays readable under .snapshot/s1, because the snapshot keeps the state
        // from before the delete.
        assertEquals("1", read(fs, new Path(dir, ".snapshot/s1/a.txt")));

        // Rename and delete each go once through fs and once through the store, and the renamed
        // snapshot is reachable under its new name.
        fs.renameSnapshot(dir, "s1", "first");
        assertTrue(fs.exists(new Path(dir, ".snapshot/first/a.txt")));
        fs.deleteSnapshot(dir, "first");
        store.deleteSnapshot(dir, "s2");
        assertFalse(fs.exists(new Path(dir, ".snapshot/s2")));
        store.disallowSnapshot(dir);
    }

    // ------------------------------------------------------------------ proxy users and user groups

    private static JdoProxyUser proxy(String name, String users) {
        // Groups and hosts are both the wildcard, so the entries differ only in name and users.
        JdoProxyUser u = new JdoProxyUser();
        u.setProxyUser(name);
        u.setUsers(users);
        u.setGroups("*");
        u.setHosts("*");
        return u;
    }

    @Test
    void proxyUsersPagedList() throws IOException {
        JindoProxyUserStore store = fs.getProxyUserStore(dir);
        store.addProxyUser(proxy("hive", "alice"));
        JdoProxyUserList many = new JdoProxyUserList();
        many.setProxyUsers(new JdoProxyUser[] {proxy("spark", "bob"), proxy("flink", "carol")});
        store.addProxyUsers(many);

        // Listing takes a page size and a name to start after, and the empty marker starts from
        // the beginning. Results come sorted by name, so a first page of two holds flink and hive.
        JdoProxyUser[] first = store.listProxyUsers(2, "").getProxyUsers();
        assertEquals(2, first.length);
        assertEquals("flink", first[0].getProxyUser());
        assertEquals("hive", first[1].getProxyUser());
        // Passing the last name of the previous page as the marker returns what follows it, here
        // only spark.
        JdoProxyUser[] second = store.listProxyUsers(2, first[1].getProxyUser()).getProxyUsers();
        assertEquals(1, second.length);
        assertEquals("spark", second[0].getProxyUser());
        assertEquals("bob", second[0].getUsers());

        store.deleteProxyUser("hive");
        // After hive is deleted, a size of 0 with a null marker still lists every remaining entry,
        // which is two here.
        assertEquals(2, store.listProxyUsers(0, null).getProxyUsers().length);
        // An empty name is rejected with IllegalArgumentException rather than IOException.
        assertThrows(IllegalArgumentException.class, () -> store.deleteProxyUser(""));
    }

    private static JdoFileUserGroupsMapping ugm(String user, String groups) {
        JdoFileUserGroupsMapping m = new JdoFileUserGroupsMapping();
        m.setUser(user);
        m.setGroups(groups);
        return m;
    }

    @Test
    void userGroupsMappingsPagedList() throws IOException {
        JindoUgmStore store = fs.getUgmStore(dir);
        store.addUserGroupsMapping(ugm("alice", "analysts"));
        JdoFileUserGroupsMappingList list = new JdoFileUserGroupsMappingList();
        list.setUserGroupsMappings(new JdoFileUserGroupsMapping[] {ugm("bob", "dev,ops"), ugm("carol", "ops")});
        store.addUserGroupsMappings(list);

        // A null marker starts at the first user, so paging by two over alice, bob and carol
        // returns alice and bob.
        JdoFileUserGroupsMapping[] page = store.listUserGroupsMappings(2, null).getUserGroupsMappings();
        assertEquals(Arrays.asList("alice", "bob"), Arrays.asList(page[0].getUser(), page[1].getUser()));
        // Starting after bob leaves only carol, whose groups are ops.
        page = store.listUserGroupsMappings(2, "bob").getUserGroupsMappings();
        assertEquals(1, page.length);
        assertEquals("ops", page[0].getGroups());

        store.deleteUserGroupsMapping("bob");
        // Ten is more than the two entries left after bob is deleted, so a single page holds them
        // all.
        assertEquals(2, store.listUserGroupsMappings(10, "").getUserGroupsMappings().length);
        JdoFileUserGroupsMappingList empty = new JdoFileUserGroupsMappingList();
        empty.setUserGroupsMappings(new JdoFileUserGroupsMapping[0]);
        // A batch with no mappings is rejected as an illegal argument.
        assertThrows(IllegalArgumentException.class, () -> store.addUserGroupsMappings(empty));
    }

    // ------------------------------------------------------------------ batch import and async jobs

    @Test
    void batchImportFromAFileList() throws IOException {
        // Two one-byte source files go into a staging directory, and the list file names them one
        // per line.
        Path src = new Path("dls://ns/staging");
        fs.mkdirs(src);
        try (FSDataOutputStream out = fs.create(new Path(src, "one.csv"))) {
            out.write("1".getBytes(StandardCharsets.UTF_8));
        }
        try (FSDataOutputStream out = fs.create(new Path(src, "two.csv"))) {
            out.write("2".getBytes(StandardCharsets.UTF_8));
        }
        Path fileList = new Path(dir, "files.txt");
        Path target = new Path("dls://ns/imported");
        try (FSDataOutputStream out = fs.create(fileList)) {
            // A line with only a source copies the file under the target with its own name. A line
            // of the form source,dest gives the destination path instead, here renamed.csv.
            out.write((src + "/one.csv\n" + src + "/two.csv," + target + "/renamed.csv\n")
                    .getBytes(StandardCharsets.UTF_8));
        }

        JindoBatchImportStore store = fs.getBatchImportStore(dir);
        JdoInitBatchImportReply init = store.initBatchImport(fileList.toString(), target.toString());
        JindoAsyncJobStore jobs = fs.getAsyncJobStore(dir);
        // Init only registers the job. Its stage stays INITED until startBatchImport runs it.
        assertEquals("INITED", jobs.checkProgress(null, init.getJobId()).getStage());
        store.startBatchImport(init.getJobId());

        // Progress is read right after start and is already FINISHED. It shows copied lines over
        // total lines as 2/2, and the error file is empty.
        JdoJobProgressReply progress = jobs.checkProgress(null, init.getJobId());
        assertEquals("FINISHED", progress.getStage());
        assertEquals("2/2", progress.getProgress());
        assertEquals("1", read(fs, new Path(target, "one.csv")));
        assertEquals("2", read(fs, new Path(target, "renamed.csv")));
        assertEquals("", read(fs, new Path(init.getErrInfoLocation())));

        // An empty file list is an illegal argument. An unknown job id gives IOException from both
        // checkProgress and startBatchImport.
        assertThrows(IllegalArgumentException.class, () -> store.initBatchImport("", target.toString()));
        assertThrows(IOException.class, () -> jobs.checkProgress(null, "no-such-job"));
        assertThrows(IOException.class, () -> store.startBatchImport("no-such-job"));
    }

    @Test
    void batchImportRecordsTheLinesThatFail() throws IOException {
        JindoBatchImportStore store = fs.getBatchImportStore(dir);
        // This job takes its lines from the file at the manifest location that the init reply
        // returns, which is written below before the start.
        JdoInitBatchImportReply init = store.initBatchImport("jfs", "4.6");
        Path manifest = new Path(init.getManifestLocation());
        try (FSDataOutputStream out = fs.create(manifest)) {
            // One line names an existing file and the other names a path that was never written.
            out.write((write("a.txt", "a") + "\n" + new Path(dir, "missing") + "\n")
                    .getBytes(StandardCharsets.UTF_8));
        }
        store.startBatchImport(init.getJobId());
        JdoJobProgressReply progress = fs.getAsyncJobStore(dir).checkProgress("jfs", init.getJobId());
        // One failed line out of two leaves the job FAILED with progress 1/2. The missing path is
        // recorded in the error file, and the good file still lands under the data location.
        assertEquals("FAILED", progress.getStage());
        assertEquals("1/2", progress.getProgress());
        assertTrue(read(fs, new Path(init.getErrInfoLocation())).contains("missing"));
        assertEquals("a", read(fs, new Path(init.getDataLocation(), "a.txt")));
    }

    // ------------------------------------------------------------------ dumps

    @Test
    void dumpFileAndInventory() throws IOException {
        Path a = write("a.txt", "abc");
        // dumpFile returns text that holds a JSON-style length field, and the file holds three
        // bytes.
        String dump = fs.getDumpFileStore(a).dumpFile(a);
        assertTrue(dump.contains("\"length\": 3"), dump);
        // Dumping a path that does not exist raises IOException.
        assertThrows(IOException.class, () -> fs.getDumpFileStore(a).dumpFile(new Path(dir, "missing")));

        // The inventory is CSV at the reply's data location, one line per entry giving path, kind
        // and length, followed by more fields. Directories show length 0.
        JdoDumpInventoryReply inventory = fs.getDumpInventoryStore(dir).dumpInventory();
        String csv = read(fs, new Path(inventory.getDataLocation()));
        assertTrue(csv.contains(a + ",file,3,"), csv);
        assertTrue(csv.contains(dir + ",dir,0,"), csv);
        // The inventory also runs as an async job, and it is already FINISHED when dumpInventory
        // returns.
        assertEquals("FINISHED", fs.getAsyncJobStore(dir).checkProgress("inventory", inventory.getJobId()).getStage());
    }

    // ------------------------------------------------------------------ cache and report

    @Test
    void cacheUncacheAndProgress() throws IOException {
        Path a = write("a.txt", "1");
        write("b.txt", "2");
        JindoCacheStore store = fs.getCacheStore(dir);
        // Only a.txt is cached, so progress over dir counts 2 files with 1 of them cached.
        assertTrue(store.cache(a, false, false, false, false, 1, 0, false, false));
        JdoCheckCacheProgressReply progress = store.checkCacheProgress(dir, false);
        assertEquals(2, progress.getTotalCount());
        assertEquals(1, progress.getCachedCount());
        // atomicCache on dir brings the cached count to both files.
        assertTrue(store.atomicCache(dir, true, false, false, false, 1, false));
        assertEquals(2, store.checkCacheProgress(dir, true).getCachedCount());

        // uncache returns true when it removed something and false when nothing was left cached.
        assertTrue(store.uncache(dir));
        assertFalse(store.uncache(dir), "nothing left to uncache");
        assertEquals(0, store.checkCacheProgress(dir, false).getCachedCount());
        store.cache(dir, true, false, false, false, 1, 0, false, false);
        assertEquals(2, store.checkCacheProgress(dir, false).getCachedCount());
        // destroyCache drops everything, including what was cached through dir.
        store.destroyCache();
        assertEquals(0, store.checkCacheProgress(dir, false).getCachedCount());
        // Caching a missing path raises IOException.
        assertThrows(IOException.class, () -> store.cache(new Path(dir, "missing"), false, false, false, false, 1, 0,
                false, false));
    }

    @Test
    void reportSummaryMetricsAndDecommission() throws IOException {
        JindoCacheStore cache = fs.getCacheStore(dir);
        JindoReportStore report = fs.getReportStore(dir);
        // The report service sees a single live node with some disk capacity and a healthy status.
        JdoReportSummaryReply summary = report.reportSummary();
        assertEquals("healthy", summary.getStatus());
        assertEquals(1, summary.getLiveNodes());
        assertTrue(summary.getTotalDiskCapacity() > 0);

        // Reading five bytes back must raise the backend read counter by at least five. The check
        // uses >= because it only requires that the counter covers those bytes.
        long readBefore = cache.reportMetrics().getBackendReadBytesTotal();
        read(fs, write("a.txt", "12345"));
        assertTrue(cache.reportMetrics().getBackendReadBytesTotal() >= readBefore + 5);

        // Decommissioning one worker shows in the summary taken from the cache store as one
        // decommission node and the status decommissioning. An empty worker list is illegal.
        cache.decommission(Collections.singletonList("worker-1"));
        summary = cache.reportSummary();
        assertEquals(1, summary.getDecommissionNodes());
        assertEquals("decommissioning", summary.getStatus());
        assertThrows(IllegalArgumentException.class, () -> cache.decommission(Collections.emptyList()));
    }

    // ------------------------------------------------------------------ meta cache

    @Test
    void metaCacheDiffAndSync() throws IOException {
        write("a.txt", "1");
        JindoMetaCacheStore store = fs.getMetaCacheStore(dir);
        // metaSync brings the meta cache up to date, after which metaDiff has nothing to report.
        store.metaSync(dir, true, false);
        assertEquals(0, store.metaDiff(dir, true).getDiffList().getReportEntrys().length);

        // Changing files behind the meta cache makes metaDiff report the deletion with type 2 and
        // the new file with type 0, the same codes as the snapshot diff. Another sync clears the
        // diff again.
        write("b.txt", "2");
        fs.delete(new Path(dir, "a.txt"), false);
        JdoDiffReport[] diff = store.metaDiff(dir, true).getDiffList().getReportEntrys();
        Map<String, Short> changes = new TreeMap<>();
        for (JdoDiffReport d : diff) {
            changes.put(d.getSourcePath(), d.getDiffType());
        }
        assertEquals((short) 2, changes.get("a.txt"));
        assertEquals((short) 0, changes.get("b.txt"));
        store.metaSync(dir, true, false);
        assertEquals(0, store.metaDiff(dir, true).getDiffList().getReportEntrys().length);
        // A missing path raises IOException.
        assertThrows(IOException.class, () -> store.metaDiff(new Path(dir, "missing"), true));
    }

    // ------------------------------------------------------------------ mount points (jindo://)

    @Test
    void mountPointsOfTheJindoNamespace() throws IOException {
        assertNull(fs.getMountStore(dir), "only jindo:// has mount points");
        Configuration jindoConf = new Configuration(conf);
        jindoConf.set("fs.jindo.impl", "com.aliyun.jindodata.jindo.JindoFileSystem");
        jindoConf.setBoolean("fs.jindo.impl.disable.cache", true);
        Path a = write("a.txt", "mounted");
        try (JindoHadoopSystem jindo = (JindoHadoopSystem) FileSystem.get(URI.create("jindo://ns/"), jindoConf)) {
            JindoMountStore store = jindo.getMountStore(new Path("jindo://ns/"));
            assertNotNull(store);
            assertTrue(store.mount("/warehouse", dir));
            JdoMountPointInfo[] points = store.listAllMountPoint().getMountPoints();
            assertEquals(1, points.length);
            assertEquals("/warehouse", points[0].getMountPath());
            assertEquals(dir.toString(), points[0].getUnderPath());
            assertEquals(a, jindo.getRealPath(new Path("jindo://ns/warehouse/a.txt")));

            // Unmounting removes the only mount point. An empty mount path is illegal.
            assertTrue(store.umount("/warehouse"));
            assertEquals(0, store.listAllMountPoint().getMountPoints().length);
            assertThrows(IllegalArgumentException.class, () -> store.mount("", dir));
        }
    }

    // ------------------------------------------------------------------ metrics and batch jobs

    private static long calls(JindoMetricsStore store, String method) throws IOException {
        // Parses the JSON dump of all metrics and reads the counter under calls for the method
        // name. A method that was never called has no key and counts as 0.
        JsonObject calls = JsonParser.parseString(store.dumpMetrics(JindoConstant.MetricType.ALL,
                JindoConstant.MetricFormat.JSON)).getAsJsonObject().getAsJsonObject("calls");
        return calls.has(method) ? calls.get(method).getAsLong() : 0;
    }

    @Test
    void metricsDumpTheCallsMade() throws IOException {
        JindoMetricsStore store = fs.getMetricsStore(dir);
        // Reading the count before and after keeps the check right even though the mkdirs in setUp
        // may already be counted.
        long before = calls(store, "mkdir");
        fs.mkdirs(new Path(dir, "x"));
        fs.mkdirs(new Path(dir, "y"));
        assertEquals(before + 2, calls(store, "mkdir"));
    }

    @ParameterizedTest
    @ValueSource(booleans = {false, true})
    void batchOperationsWithBatchJobsOnAndOff(boolean enabled) throws IOException {
        // Uses the same storage as fs, with all five batch-job flags set to the parameter, so
        // every assertion must hold with batch jobs both on and off.
        Configuration batchConf = new Configuration(conf);
        for (String op : new String[] {"rename", "remove", "get-file-info", "get-content-summary", "list-directory"}) {
            batchConf.setBoolean("fs.dls.batch.job." + op + ".enabled", enabled);
        }
        Path a = write("a.txt", "abc");
        Path b = write("b.txt", "de");
        Path sub = new Path(dir, "sub");
        fs.mkdirs(sub);
        try (JindoHadoopSystem batchFs = (JindoHadoopSystem) FileSystem.get(URI.create("dls://ns/"), batchConf)) {
            JindoBatchJobStore store = batchFs.getBatchJobStore(dir);
            // More paths than one reply of a batch job holds.
            List<Path> paths = new ArrayList<>(Arrays.asList(a, b, sub));
            // The 150 missing paths make 153 paths in all, and existsBatch must return one answer
            // per path in input order.
            for (int i = 0; i < 150; i++) {
                paths.add(new Path(dir, "missing-" + i));
            }
            List<Boolean> exists = store.existsBatch(paths);
            assertEquals(Arrays.asList(true, true, true), exists.subList(0, 3));
            assertEquals(Collections.nCopies(150, false), exists.subList(3, exists.size()));

            // dir holds a.txt (3 bytes) and b.txt (2 bytes), giving length 5 and 2 files. The two
            // directories are dir itself and sub.
            ContentSummary summary = store.getContentSummaryBatch(Collections.singletonList(dir)).get(0).get();
            assertEquals(5, summary.getLength());
            assertEquals(2, summary.getFileCount());
            assertEquals(2, summary.getDirectoryCount());
            // Results are per path. Listing dir gives its three entries, while the result for the
            // missing path throws FileNotFoundException only when get is called.
            List<JindoBatchJobResult<FileStatus[]>> lists = store.listStatusBatch(Arrays.asList(dir, paths.get(3)));
            assertEquals(3, lists.get(0).get().length);
            assertThrows(FileNotFoundException.class, () -> lists.get(1).get());

            // Both files move into sub. Then a recursive delete of sub succeeds while the missing
            // path gives false, which leaves dir empty.
            List<JindoBatchJobResult<Boolean>> renamed = store.renameBatch(Arrays.asList(a, b),
                    Arrays.asList(new Path(sub, "a.txt"), new Path(sub, "b.txt")));
            assertTrue(renamed.get(0).get() && renamed.get(1).get());
            assertEquals("abc", read(fs, new Path(sub, "a.txt")));
            List<JindoBatchJobResult<Boolean>> deleted = store.deleteBatch(Arrays.asList(sub, paths.get(3)), true);
            assertTrue(deleted.get(0).get());
            assertFalse(deleted.get(1).get());
            assertEquals(0, fs.listStatus(dir).length);
        }
    }

    // ------------------------------------------------------------------ system type

    @Test
    void sysTypeOfANamespace() {
        // A dls namespace reports the sys type dls, has a DLS store and has no multipart-upload
        // store.
        assertEquals("dls", fs.getSysType(dir).getSysType());
        assertNotNull(fs.getDlsStore(dir));
        assertNull(fs.getMpuStore(dir), "a namespace takes no multipart uploads");
    }
}
