package com.aliyun.jindodata.distjob.tool;

import static com.aliyun.jindodata.distjob.tool.DistTestSupport.bucket;
import static com.aliyun.jindodata.distjob.tool.DistTestSupport.conf;
import static com.aliyun.jindodata.distjob.tool.DistTestSupport.makeTree;
import static com.aliyun.jindodata.distjob.tool.DistTestSupport.run;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The echo tool (distecho) on local MapReduce over oss:// on the native stand-in. */
class DistEchoToolTest {
  /**
   * JUnit gives each test its own folder; the object store root and the tool's temp folder both
   * live under it.
   */
  @TempDir java.nio.file.Path dir;

  @Test
  void echoListsEveryWorkItemWithItsSize() throws Exception {
    Configuration conf = conf(dir.resolve("store"));
    // The bucket name gets a counter from DistTestSupport, so this test never shares a cached file
    // system with another test.
    Path root = new Path("oss://" + bucket("echo") + "/data");
    makeTree(root.getFileSystem(conf), root);

    DistTestSupport.Result r = run(new JindoDistEchoMain(), conf,
        "--echo", "--echoDir", root.toString(), "--temp", dir.resolve("tmp").toUri().toString());
    assertEquals(0, r.rc, r.toString());
    // Sorting makes the check independent of the order in which tasks print; "," sorts before "/",
    // so root comes before root/a. Sizes are byte counts: "top\n" is 4, "one one\n" is 8, "two two
    // two\n" is 12 and the three-word file is 24.
    List<String> listed = Arrays.stream(r.out.split("\n")).filter(l -> l.startsWith("EchoWorkFilePath: "))
        .sorted().collect(Collectors.toList());
    // The work items of a folder are its files and its folders (size 0), itself included.
    assertEquals(Arrays.asList(
        "EchoWorkFilePath: " + root + ", Size:0",
        "EchoWorkFilePath: " + root + "/a, Size:0",
        "EchoWorkFilePath: " + root + "/a/b, Size:0",
        "EchoWorkFilePath: " + root + "/a/b/c, Size:0",
        "EchoWorkFilePath: " + root + "/a/b/c/three.txt, Size:24",
        "EchoWorkFilePath: " + root + "/a/b/two.txt, Size:12",
        "EchoWorkFilePath: " + root + "/a/one.txt, Size:8",
        "EchoWorkFilePath: " + root + "/top.txt, Size:4"), listed);
  }
}
