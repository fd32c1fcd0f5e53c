package com.aliyun.jindodata.distjob.tool;

import static com.aliyun.jindodata.distjob.tool.DistTestSupport.bucket;
import static com.aliyun.jindodata.distjob.tool.DistTestSupport.conf;
import static com.aliyun.jindodata.distjob.tool.DistTestSupport.confDir;
import static com.aliyun.jindodata.distjob.tool.DistTestSupport.digests;
import static com.aliyun.jindodata.distjob.tool.DistTestSupport.makeTree;
import static com.aliyun.jindodata.distjob.tool.DistTestSupport.mtimes;
import static com.aliyun.jindodata.distjob.tool.DistTestSupport.run;
import static com.aliyun.jindodata.distjob.tool.DistTestSupport.runMain;
import static com.aliyun.jindodata.distjob.tool.DistTestSupport.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aliyun.jindodata.common.JindoHadoopSystem;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.GZIPInputStream;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.FsPermission;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubs.cms.CmsStandIn;

/**
 * The distcp tool (jindodistcp) on local MapReduce, between file:// and oss:// on the native
 * stand-in.
 */
class DistCpToolTest {
  @TempDir java.nio.file.Path dir;

  private Configuration conf;
  private FileSystem local;
  private Path src;
  /**
   * Passed as --tmp on every run.
   */
  private String tmp;

  @BeforeEach
  void setUp() throws Exception {
    // A new conf rooted at this test's store folder, so nothing copied by an earlier test is seen.
    conf = conf(dir.resolve("store"));
    local = FileSystem.getLocal(conf);
    src = new Path(dir.resolve("src").toUri());
    tmp = dir.resolve("tmp").toUri().toString();
    // The tree holds a/one.txt, a/b/two.txt, a/b/c/three.txt and top.txt, as the first test's
    // listing shows.
    makeTree(local, src);
  }

  private DistTestSupport.Result distcp(String... args) throws Exception {
    // JindoDistCpToolMain puts -cp before these options, so they reach the distcp command
    // directly.
    return run(new JindoDistCpToolMain(), conf, args);
  }

  @Test
  void copiesNestedTreeToOssWithTheSameContent() throws Exception {
    Path dest = new Path("oss://" + bucket("cp") + "/dest");
    DistTestSupport.Result r = distcp("--src", src.toString(), "--dest", dest.toString(), "--tmp", tmp);
    assertEquals(0, r.rc, r.toString());
    Map<String, String> copied = digests(dest.getFileSystem(conf), dest);
    // Keys are paths relative to dest, so a match shows the copy kept the source layout.
    assertEquals(List.of("a/b/c/three.txt", "a/b/two.txt", "a/one.txt", "top.txt"), List.copyOf(copied.keySet()));
    assertEquals(digests(local, src), copied);
  }

  @Test
  void requestFileOfTwoLinesCopiesBothTrees() throws Exception {
    // Adds a second folder, so the request file can name two trees.
    write(local, new Path(src, "z/four.txt"), "four\n");
    // The request file names src/a and src/z, one per line.
    java.nio.file.Path request = Files.write(dir.resolve("request.txt"),
        (new Path(src, "a") + "\n" + new Path(src, "z") + "\n").getBytes(StandardCharsets.UTF_8));
    Path dest = new Path("oss://" + bucket("request") + "/dest");
    DistTestSupport.Result r = distcp("--src", src.toString(), "--dest", dest.toString(), "--tmp", tmp,
        "--distCpRequestFile", request.toUri().toString());
    assertEquals(0, r.rc, r.toString());
    // The expected tree is everything under src except top.txt, which lies in neither listed
    // folder. remove returning non-null also checks that top.txt was there.
    Map<String, String> expected = new TreeMap<>(digests(local, src));
    assertTrue(expected.remove("top.txt") != null);
    assertEquals(expected, digests(dest.getFileSystem(conf), dest));
  }

  @Test
  void preserveMetaBetweenBucketsKeepsAFolderPermission() throws Exception {
    Path from = new Path("oss://" + bucket("meta") + "/data");
    FileSystem fs = from.getFileSystem(conf);
    makeTree(fs, from);
    fs.setPermission(new Path(from, "a/b"), new FsPermission((short) 0700));
    Path dest = new Path("oss://" + bucket("meta") + "/dest");
    DistTestSupport.Result r = distcp("--src", from.toString(), "--dest", dest.toString(), "--tmp", tmp,
        "--preserveMeta");
    assertEquals(0, r.rc, r.toString());
    // The 0700 set on the source folder a/b is expected at dest/a/b after --preserveMeta.
    assertEquals(new FsPermission((short) 0700),
        dest.getFileSystem(conf).getFileStatus(new Path(dest, "a/b")).getPermission());
  }

  @Test
  void diffReportsOnlyTheChangedFile() throws Exception {
    Path dest = new Path("oss://" + bucket("diff") + "/dest");
    assertEquals(0, distcp("--src", src.toString(), "--dest", dest.toString(), "--tmp", tmp).rc);
    // The assertion below expects this rewrite to differ in length from the copy at the
    // destination.
    write(local, new Path(src, "a/b/two.txt"), "two changed\n-\n");
    Map<String, String> before = digests(dest.getFileSystem(conf), dest);

    // The report is written into the working folder, so the tool runs as its own process there.
    java.nio.file.Path cwd = Files.createDirectories(dir.resolve("cwd"));
    // confDir writes settings for the child process rooted at the same store, so the child sees
    // the copy made above.
    DistTestSupport.Result r = runMain(cwd, confDir(dir.resolve("conf"), dir.resolve("store")),
        Collections.emptyMap(), Collections.emptyList(), DistCpToolMain.class.getName(),
        "--src", src.toString(), "--dest", dest.toString(), "--tmp", tmp, "--diff");
    assertEquals(0, r.rc, r.toString());
    List<java.nio.file.Path> reports;
    try (Stream<java.nio.file.Path> s = Files.list(cwd)) {
      reports = s.filter(p -> p.getFileName().toString().startsWith("distcp-diff-file-")).collect(Collectors.toList());
    }
    // There is exactly one gzip report, and it holds a single line: the kind of difference, the
    // source path and the destination path.
    assertEquals(1, reports.size(), String.valueOf(reports));
    assertEquals("LENGTH_DIFF " + new Path(src, "a/b/two.txt") + " " + new Path(dest, "a/b/two.txt") + "\n",
        gunzip(reports.get(0)));
    assertEquals(before, digests(dest.getFileSystem(conf), dest), "diff copies nothing");
  }

  @Test
  void updateCopiesOnlyTheChangedFile() throws Exception {
    Path dest = new Path("oss://" + bucket("update") + "/dest");
    assertEquals(0, distcp("--src", src.toString(), "--dest", dest.toString(), "--tmp", tmp).rc);
    FileSystem destFs = dest.getFileSystem(conf);
    Map<String, Long> before = mtimes(destFs, dest);
    // Gives the rewrite a later modification time than the first copy had.
    Thread.sleep(50);
    write(local, new Path(src, "a/one.txt"), "one changed\n");

    DistTestSupport.Result r = distcp("--src", src.toString(), "--dest", dest.toString(), "--tmp", tmp, "--update");
    assertEquals(0, r.rc, r.toString());
    assertEquals(digests(local, src), digests(destFs, dest));
    Map<String, Long> after = mtimes(destFs, dest);
    // Every file keeps its destination mtime except a/one.txt, the only file copied again.
    for (String file : before.keySet()) {
      if (file.equals("a/one.txt")) {
        assertNotEquals(before.get(file), after.get(file), file);
      } else {
        assertEquals(before.get(file), after.get(file), file + " is not copied again");
      }
    }
  }

  @Test
  void filterLeavesMatchingFilesOut() throws Exception {
    write(local, new Path(src, "a/b/skip.tmp"), "scratch\n");
    // One expression per line; in the file it reads .*\.tmp$, which matches any path ending in
    // .tmp.
    java.nio.file.Path filters = Files.write(dir.resolve("filters.txt"), ".*\\.tmp$\n".getBytes(StandardCharsets.UTF_8));
    Path dest = new Path("oss://" + bucket("filter") + "/dest");
    DistTestSupport.Result r = distcp("--src", src.toString(), "--dest", dest.toString(), "--tmp", tmp,
        "--filters", filters.toUri().toString());
    assertEquals(0, r.rc, r.toString());
    Map<String, String> expected = new TreeMap<>(digests(local, src));
    // Only skip.tmp is dropped from the expected tree.
    assertTrue(expected.remove("a/b/skip.tmp") != null);
    assertEquals(expected, digests(dest.getFileSystem(conf), dest));
  }

  @Test
  void failedJobPostsAnAlertToTheCmsStandIn() throws Exception {
    // Archived objects can't be read on the stand-in, so copying them fails the job.
    Path archived = new Path("oss://" + bucket("cms") + "/archived");
    JindoHadoopSystem fs = (JindoHadoopSystem) archived.getFileSystem(conf);
    makeTree(fs, archived);
    fs.getArchiveStore(archived).archive(archived, 3);

    java.nio.file.Path cwd = Files.createDirectories(dir.resolve("cwd"));
    try (CmsStandIn cms = CmsStandIn.start(dir.resolve("cms"))) {
      // The alert settings go into cmsConfig.properties in the working folder before the run
      // starts.
      Files.write(cwd.resolve("cmsConfig.properties"), cms.properties().getBytes(StandardCharsets.UTF_8));
      // The trust store properties let the child process accept the TLS certificate of CmsStandIn.
      DistTestSupport.Result r = runMain(cwd, confDir(dir.resolve("conf"), dir.resolve("store")),
          Collections.emptyMap(),
          List.of("-Djavax.net.ssl.trustStore=" + cms.trustStore(),
              "-Djavax.net.ssl.trustStorePassword=" + CmsStandIn.STORE_PASSWORD),
          DistCpToolMain.class.getName(),
          "--src", archived.toString(), "--dest", dir.resolve("out").toUri().toString(), "--tmp", tmp,
          "--enableCMS");
      assertNotEquals(0, r.rc, r.toString());
      // Exactly one alert is posted for the failed job.
      assertEquals(1, cms.posts().size(), r.toString());
      CmsStandIn.Post post = cms.posts().get(0);
      // The alert goes to the notify path at WARN level. It carries the id and secret from the
      // properties as HTTP Basic credentials, and its body names the DistJobCounter rule and the
      // job's application id.
      assertEquals("/cms.aliyuncs.com/event/notify?token=standin-token&level=WARN", post.uri);
      assertEquals("Basic " + Base64.getEncoder().encodeToString(
          "standin-id:standin-secret".getBytes(StandardCharsets.UTF_8)), post.authorization);
      assertTrue(post.body.startsWith("{\"ruleName\":\"DistJobCounter\",\"title\":\"DistJob application_"), post.body);
      assertTrue(post.body.contains("The MapReduce job failed"), post.body);
    }
    // The failed job left no copy of top.txt at the destination.
    assertFalse(local.exists(new Path(dir.resolve("out").toUri().toString(), "top.txt")));
  }

  private static String gunzip(java.nio.file.Path gz) throws Exception {
    // Reads a whole gzip-compressed report into a string.
    try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(Files.readAllBytes(gz)))) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }
}
