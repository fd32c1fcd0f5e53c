/*
 * Gives each dist tool a bad or incomplete command line and checks that it is refused before any
 * work starts. A refusal means exit code -1, the reason and the command's usage on standard error,
 * and no temp folder on disk. The rejected helper holds these checks, and each call in a test
 * breaks one rule. A further test checks that an unknown or missing command prints the full usage
 * of distjob or distecho.
 */
package com.aliyun.jindodata.distjob.tool;

import static com.aliyun.jindodata.distjob.tool.DistTestSupport.conf;
import static com.aliyun.jindodata.distjob.tool.DistTestSupport.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.util.Tool;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The option rules the dist tools check before any job starts: a broken rule prints
 * "<command>: <reason>" and the command's usage, and the tool returns -1.
 */
class DistOptionRulesTest {
  /**
   * Each test gets its own folder, so the temp-folder check cannot see leftovers from another
   * test.
   */
  @TempDir java.nio.file.Path dir;

  private Configuration conf;
  private String tmp;

  @BeforeEach
  void setUp() {
    conf = conf(dir.resolve("store"));
    tmp = dir.resolve("tmp").toUri().toString();
  }

  private void rejected(Tool tool, String usage, String reason, String... args) throws Exception {
    DistTestSupport.Result r = run(tool, conf, args);
    assertEquals(-1, r.rc, r.toString());
    // A newline must follow the reason, so it has to end a line, not merely start one.
    assertTrue(r.err.contains(reason + "\n"), r.err);
    assertTrue(r.err.contains(usage), r.err);
    // The temp folder is the trace a started job would leave here, so its absence shows the rule
    // was checked first.
    assertFalse(new File(dir.resolve("tmp").toString()).exists(), "no job was started");
  }

  @Test
  void distcpRules() throws Exception {
    String usage = "Usage: jindodistcp --src <srcDir> --dest <destDir>";
    // This src folder is never created, yet each case below reports its rule rather than a missing
    // path.
    String src = dir.resolve("src").toUri().toString();
    String dest = "oss://disttests-rules/dest";
    // No --src is given.
    rejected(new JindoDistCpToolMain(), usage, "cp: srcDir, destDir or distCpRequestFile are null",
        "--dest", dest, "--tmp", tmp);
    rejected(new JindoDistCpToolMain(), usage, "cp: Source path must be absolute",
        "--src", "relative/src", "--dest", dest, "--tmp", tmp);
    rejected(new JindoDistCpToolMain(), usage, "cp: the srcPath is same as destPath and don't need to do distcp work",
        "--src", dest, "--dest", dest, "--tmp", tmp);
    // A dest under src combined with --deleteOnSuccess is refused.
    rejected(new JindoDistCpToolMain(), usage, "cp: can't delete the src files because the dest is under src",
        "--src", src, "--dest", src + "/copy", "--deleteOnSuccess", "--tmp", tmp);
    rejected(new JindoDistCpToolMain(), usage, "cp: illegal --taskBatch parameter with 0",
        "--src", src, "--dest", dest, "--taskBatch", "0", "--tmp", tmp);
    // A non-numeric bandWidth such as "fast" is refused.
    rejected(new JindoDistCpToolMain(), usage, "cp: illegal bandWidthLimit parameter",
        "--src", src, "--dest", dest, "--bandWidth", "fast", "--tmp", tmp);
  }

  @Test
  void distjobRules() throws Exception {
    String src = "oss://disttests-rules/src";
    // When --src is missing, the message comes from building a Path out of null.
    rejected(new JindoDistJobToolMain(), "Usage: distjob -checksum --tmp <tmpDir> --src <srcDir>",
        "checksum: Can not create a Path from a null string", "-checksum", "--dest", "oss://disttests-rules/sums", "--tmp", tmp);
    // checksum also refuses a dest under src, while DistJobToolTest shows that the sibling
    // src-sums is accepted.
    rejected(new JindoDistJobToolMain(), "Usage: distjob -checksum", "checksum: can't delete the src files because the dest is under src",
        "-checksum", "--src", src, "--dest", src + "/sums", "--tmp", tmp);
    rejected(new JindoDistJobToolMain(), "Usage: distjob -checksum", "checksum: illegal blockSize parameter",
        "-checksum", "--src", src, "--dest", "oss://disttests-rules/sums", "--blockSize", "4M", "--tmp", tmp);
    // 8 lies above the range and "two" is not a number; both give the same message.
    for (String days : new String[] {"8", "two"}) {
      rejected(new JindoDistJobToolMain(), "Usage: distjob -restore -workDir <workDir>",
          "restore: -days option should set a integer between 1 and 7", "-restore", "-path", src, "-days", days, "-tmp", tmp);
    }
    // archive refuses -i with -c, and unarchive refuses -i with -a.
    rejected(new JindoDistJobToolMain(), "Usage: distjob -archive", "archive: Incompatible options: i and c",
        "-archive", "-path", src, "-i", "-c", "-tmp", tmp);
    rejected(new JindoDistJobToolMain(), "Usage: distjob -unarchive", "unarchive: Incompatible options: i and a",
        "-unarchive", "-path", src, "-i", "-a", "-tmp", tmp);
    // -changeLogDir is left out.
    rejected(new JindoDistJobToolMain(), "Usage: distjob -mkChangeLog -auditLogDir <logDir>",
        "mkChangeLog: Incompatible options: auditLogDir and changeLogDir cannot be null",
        "-mkChangeLog", "-auditLogDir", dir.resolve("audit").toUri().toString());
    // The word "yesterday" is refused as a -startTime value.
    rejected(new JindoDistJobToolMain(), "Usage: distjob -mkChangeLog",
        "mkChangeLog: Invalid parameter. Invalid data time format: yesterday",
        "-mkChangeLog", "-auditLogDir", dir.resolve("audit").toUri().toString(),
        "-changeLogDir", dir.resolve("out/changelog").toUri().toString(), "-startTime", "yesterday");
  }

  @Test
  void unknownOrMissingCommandPrintsEveryUsage() throws Exception {
    // An unknown command gets its own error line, followed by the general usage.
    DistTestSupport.Result r = run(new JindoDistJobToolMain(), conf, "-nope");
    assertEquals(-1, r.rc);
    assertTrue(r.err.startsWith("-nope: Unknown command\nUsage: distjob <command> [options]\n"), r.err);
    // Each command must appear in the listing, indented by two spaces and followed by a space.
    for (String cmd : new String[] {"-archive", "-checksum", "-mkChangeLog", "-restore", "-unarchive"}) {
      assertTrue(r.err.contains("\n  " + cmd + " "), cmd + " in " + r.err);
    }
    // distecho with no arguments at all also prints its usage and returns -1.
    r = run(new JindoDistEchoMain(), conf);
    assertEquals(-1, r.rc);
    assertTrue(r.err.startsWith("Usage: distecho <command> [options]\n  --echo --echoDir <echoDir>"), r.err);
  }

  @Test
  void echoRules() throws Exception {
    // --echo without --echoDir is refused; the message names the command with a single dash.
    rejected(new JindoDistEchoMain(), "Usage: distecho --echo --echoDir <echoDir>", "-echo: echoDir, distEchoRequestFile are null",
        "--echo", "--temp", tmp);
  }
}
