/*
 * Pins down static helpers from several packages without opening any file system. The helpers
 * covered are magic-commit path mapping, the extra-options builder, conversion of checksum replies
 * into Hadoop FileChecksum objects, locale-independent lowercasing, and rejoining a --hadoopConf
 * value split at spaces. Each test calls its helper directly and compares the result with a
 * literal or with the matching Hadoop object.
 */
package com.aliyun.jindodata.impl.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aliyun.jindodata.api.spec.protos.JdoFileChecksumResult;
import com.aliyun.jindodata.distjob.util.CommonUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.apache.hadoop.fs.CompositeCrcFileChecksum;
import org.apache.hadoop.fs.FileChecksum;
import org.apache.hadoop.fs.MD5MD5CRC32CastagnoliFileChecksum;
import org.apache.hadoop.fs.MD5MD5CRC32GzipFileChecksum;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.MD5Hash;
import org.apache.hadoop.util.DataChecksum;
import org.junit.jupiter.api.Test;

/** Rules of the shared helpers that the file system, the committers and the jobs rest on. */
class SharedHelpersTest {

  @Test
  void magicPathWritesToTheDirectoryHoldingMagic() {
    // The path goes through __magic and then __base, so only what follows __base is kept under
    // out.
    Path underBase = new Path("oss://b/out/__magic/job_1/attempt_1/__base/d/part-0");
    assertTrue(MagicCommitPaths.isMagicCommitPath(underBase));
    // "x__magic" does not count as the magic folder, because the match is on a whole path
    // component.
    assertFalse(MagicCommitPaths.isMagicCommitPath(new Path("oss://b/out/x__magic/part-0")));
    assertEquals(new Path("oss://b/out/d/part-0"), MagicCommitPaths.pathOfFinalDestination(underBase));
    // Without __base, only the file name is kept under the folder that holds __magic.
    assertEquals(new Path("oss://b/out/part-0"),
        MagicCommitPaths.pathOfFinalDestination(new Path("oss://b/out/__magic/job_1/attempt_1/part-0")));
    Path plain = new Path("oss://b/out/part-0");
    // A path outside any magic folder maps to itself.
    assertEquals(plain, MagicCommitPaths.pathOfFinalDestination(plain));
  }

  @Test
  void extraOptionsCarryOwnKeysAndSkipNulls() {
    // setUserAgentModule(null), the null destination and enablePrefixLink(false) add no entries,
    // and the integer 1024 prints as "1024".
    List<String> sent = options(new JdoExtraOptionsBuilder("oss://b/a", null)
        .setUserAgentModule(null).setUserAgentFeatures("distcp").enablePrefixLink(false)
        .addExtraOption("k", 1024));
    assertEquals(Arrays.asList("JDO_OPTS_PATH=oss://b/a", "JDO_OPTS_USER_AGENT_FEATURES=distcp", "k=1024"), sent);
    // With a destination given, JDO_OPTS_DST_PATH follows the path entry, and
    // enablePrefixLink(true) adds JDO_OPTS_IS_PREFIX_LINK=true.
    assertEquals(Arrays.asList("JDO_OPTS_PATH=oss://b/a", "JDO_OPTS_DST_PATH=oss://b/c",
        "JDO_OPTS_IS_PREFIX_LINK=true"), options(new JdoExtraOptionsBuilder("oss://b/a", "oss://b/c").enablePrefixLink(true)));
  }

  private static List<String> options(JdoExtraOptionsBuilder builder) {
    // Flattens the entries into key=value strings in their built order, so the list comparisons
    // also check the order.
    return Arrays.stream(builder.build().getOptionEntries())
        .map(e -> e.getOptKey() + "=" + e.getOptValue()).collect(Collectors.toList());
  }

  /** distcp compares checksums as strings, so ours must print as Hadoop's of the same kind. */
  @Test
  void checksumsPrintAsHadoopsOfTheSameKind() throws Exception {
    // 32 hex digits make the 16 bytes that MD5Hash takes.
    String md5 = "0123456789abcdef0123456789abcdef";
    // Mode 0 with crcType 1 must print like Hadoop's CRC32C-based MD5 checksum, and crcType 2 like
    // the gzip CRC32 one, both with 512 bytes per CRC and 0 CRCs per block.
    assertEquals(new MD5MD5CRC32CastagnoliFileChecksum(512, 0, new MD5Hash(md5)).toString(),
        JindoUtils.convertToFileCheckSum(checksum(0, 1, 0, md5)).toString());
    assertEquals(new MD5MD5CRC32GzipFileChecksum(512, 0, new MD5Hash(md5)).toString(),
        JindoUtils.convertToFileCheckSum(checksum(0, 2, 0, md5)).toString());
    // Mode 1 maps to a composite CRC of type CRC32C, carrying the crc field and 512 bytes per CRC;
    // the md5 field is unused here.
    assertEquals(new CompositeCrcFileChecksum(0xdeadbeef, DataChecksum.Type.CRC32C, 512).toString(),
        JindoUtils.convertToFileCheckSum(checksum(1, 1, 0xdeadbeef, null)).toString());
    // Mode 2 gives a checksum named CRC64 whose printed form is exactly the string passed in the
    // md5 field.
    FileChecksum crc64 = JindoUtils.convertToFileCheckSum(checksum(2, 1, 0, "12345678901234567890"));
    assertEquals("CRC64", crc64.getAlgorithmName());
    assertEquals("12345678901234567890", crc64.toString());
    // An unknown mode such as 7 yields null rather than an exception.
    assertNull(JindoUtils.convertToFileCheckSum(checksum(7, 1, 0, md5)));
  }

  /**
   * Fixes bytesPerCrc at 512 and crcPerBlock at 0 to match the Hadoop checksums built for
   * comparison above.
   */
  private static JdoFileChecksumResult checksum(int mode, int crcType, int crc, String md5) {
    JdoFileChecksumResult r = new JdoFileChecksumResult();
    r.setCheckSumMode(mode);
    r.setCrcType(crcType);
    r.setCrc(crc);
    r.setBytesPerCrc(512);
    r.setCrcPerBlock(0);
    r.setMd5(md5);
    return r;
  }

  /** Xattr namespaces are lower-cased with it; "SECURITY" must not turn dotless-i in Turkish. */
  @Test
  void lowerCaseIgnoresTheDefaultLocale() {
    Locale old = Locale.getDefault();
    // Under the Turkish locale String.toLowerCase() would map 'I' to dotless 'ı', so this checks
    // that StringUtils does not use the default locale.
    Locale.setDefault(new Locale("tr", "TR"));
    try {
      assertEquals("security", StringUtils.toLowerCase("SECURITY"));
    } finally {
      // Restores the saved locale even when the assertion fails, so later tests in the same JVM
      // are unaffected.
      Locale.setDefault(old);
    }
  }

  @Test
  void hadoopConfJsonSplitAtSpacesIsRejoined() {
    // The tokens as a shell would split them: the JSON value of --hadoopConf is broken into three
    // pieces at its spaces.
    LinkedList<String> args = new LinkedList<>(Arrays.asList(
        "--hadoopConf", "[\"a=1\",", "\"b", "=2\"]", "--tag", "[x", "y]"));
    // The pieces from '[' to ']' are rejoined with single spaces into one argument, giving
    // "[\"a=1\", \"b =2\"]", while the value of --tag stays split.
    assertEquals(Arrays.asList("--hadoopConf", "[\"a=1\", \"b =2\"]", "--tag", "[x", "y]"),
        CommonUtils.packHadoopConfArgs(args));
  }
}
