/*
 * Tests the Hadoop file system layer under several URI schemes. Each test builds its Configuration
 * from conf/core-site.xml and points fs.jindo.standin.root at a JUnit temporary folder, so every
 * test writes into a folder of its own. The write and read helpers share the fixed DATA payload,
 * and read also checks that the file ends right after it. The tests cover a full create, list,
 * read, rename and delete cycle per scheme, seeking near the end of buffered reads, the
 * magic-commit output stream releasing its writer, the FileContext API, error results for missing
 * or taken paths, and refusal of foreign schemes.
 */
package com.aliyun.jindodata.common;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.EnumSet;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.CreateFlag;
import org.apache.hadoop.fs.FSDataInputStream;
import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileAlreadyExistsException;
import org.apache.hadoop.fs.FileContext;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Options;
import org.apache.hadoop.fs.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Every scheme through Hadoop's FileSystem.get and FileContext, on the native stand-in. */
class JindoFileSystemsTest {
  /**
   * The 12 UTF-8 bytes that every file in this class holds, except the seek test's own data.
   */
  private static final byte[] DATA = "hello jindo\n".getBytes(StandardCharsets.UTF_8);

  /**
   * JUnit injects a new empty folder for each test method, so tests never see each other's files.
   */
  @TempDir
  java.nio.file.Path root;

  /** The settings of conf/core-site.xml, with the test folder as the stand-in root. */
  private Configuration conf() {
    // Passing false skips Hadoop's default resources, so only the loaded file and the root setting
    // below apply.
    Configuration conf = new Configuration(false);
    // The relative path resolves against the working directory, so the tests expect to run two
    // levels below the folder holding conf/.
    conf.addResource(new Path("../../conf/core-site.xml"));
    conf.set("fs.jindo.standin.root", root.toString());
    return conf;
  }

  private static void write(FileSystem fs, Path p) throws IOException {
    // Overwrite is false, so writing to an existing path fails; errorPaths relies on this to
    // expect FileAlreadyExistsException.
    try (FSDataOutputStream out = fs.create(p, false)) {
      out.write(DATA);
    }
  }

  private static byte[] read(FileSystem fs, Path p) throws IOException {
    byte[] buf = new byte[DATA.length];
    try (FSDataInputStream in = fs.open(p)) {
      // readFully demands exactly DATA.length bytes, and the read() of -1 that follows proves the
      // file holds nothing more.
      in.readFully(buf);
      assertEquals(-1, in.read());
    }
    return buf;
  }

  @ParameterizedTest
  @ValueSource(strings = {"oss", "dls", "cos", "cosn", "jindo", "hdfs"})
  void writesListsReadsRenamesAndDeletes(String scheme) throws IOException {
    Path dir = new Path(scheme + "://bucket-" + scheme + "/dir");
    // newInstance bypasses Hadoop's FileSystem cache, so closing this instance at the end of the
    // block cannot affect other tests.
    try (FileSystem fs = FileSystem.newInstance(dir.toUri(), conf())) {
      assertInstanceOf(JindoHadoopSystem.class, fs);
      assertTrue(fs.mkdirs(dir));
      Path a = new Path(dir, "a.txt");
      write(fs, a);

      FileStatus[] listed = fs.listStatus(dir);
      assertEquals(1, listed.length);
      // The listed path equals a because a was built from the fully qualified dir.
      assertEquals(a, listed[0].getPath());
      assertEquals(DATA.length, listed[0].getLen());
      assertArrayEquals(DATA, read(fs, a));

      Path b = new Path(dir, "b.txt");
      // After the rename only b may exist, and it must still hold the full payload.
      assertTrue(fs.rename(a, b));
      assertFalse(fs.exists(a));
      assertArrayEquals(DATA, read(fs, b));

      // The recursive delete removes the folder even though it still holds b.txt.
      assertTrue(fs.delete(dir, true));
      assertFalse(fs.exists(dir));
    }
  }

  @Test
  void seekToTheEndAndBack() throws IOException {
    // Two whole read buffers (128 KiB each): the first of 'a', the second of 'b'.
    int block = 128 * 1024;
    // 2 × 131072 = 262144 bytes in total.
    byte[] data = new byte[2 * block];
    Arrays.fill(data, 0, block, (byte) 'a');
    Arrays.fill(data, block, 2 * block, (byte) 'b');
    Path p = new Path("oss://seek-bucket/two-blocks");
    try (FileSystem fs = FileSystem.newInstance(p.toUri(), conf())) {
      try (FSDataOutputStream out = fs.create(p)) {
        out.write(data);
      }
      try (FSDataInputStream in = fs.open(p)) {
        // Seeking to exactly the file length is allowed and leaves the stream at end of file, so
        // the next read() gives -1.
        in.seek(data.length);
        assertEquals(data.length, in.getPos());
        assertEquals(-1, in.read());
        // One byte back lands in the second buffer, whose bytes are all 'b'.
        in.seek(data.length - 1);
        assertEquals('b', in.read());
      }
      FileSystem.Statistics stats = FileSystem.getStatistics("oss", fs.getClass());
      try (FSDataInputStream in = fs.open(p)) {
        long before = stats.getBytesRead();
        // A one-byte read must raise bytesRead by exactly 1, whatever the stream fetched behind
        // it.
        assertEquals('a', in.read());
        assertEquals(1, stats.getBytesRead() - before);
        // With the first buffer loaded, this seeks past it to the end and then back to the last
        // byte, which must read as 'b'.
        in.seek(data.length);
        in.seek(data.length - 1);
        assertEquals('b', in.read());
      }
    }
  }

  @Test
  void magicStreamReleasesItsWriterOnClose() throws IOException {
    Path p = new Path("oss://magic-bucket/out/__magic/job_1/part-0");
    try (FileSystem fs = FileSystem.newInstance(p.toUri(), conf())) {
      // The path lies under __magic, so create hands back a stream wrapping
      // JindoMagicObjectOutputStream.
      FSDataOutputStream out = fs.create(p);
      com.aliyun.jindodata.jnative.JindoNativeWriter writer =
          ((JindoMagicObjectOutputStream) out.getWrappedStream()).context.nativeWriter;
      out.write(DATA);
      // Closed by hand rather than by try-with-resources, so the writer taken above can be checked
      // once the stream is closed.
      out.close();
      assertTrue(writer.isClose());
    }
  }

  @Test
  void fileContextOnOss() throws IOException {
    FileContext fc = FileContext.getFileContext(URI.create("oss://fc-bucket/"), conf());
    Path dir = new Path("oss://fc-bucket/fc");
    // A null permission leaves the default, and true creates missing parents.
    fc.mkdir(dir, null, true);
    Path a = new Path(dir, "a.txt");
    // Only CREATE is given, without OVERWRITE, so the file must not already exist.
    try (FSDataOutputStream out = fc.create(a, EnumSet.of(CreateFlag.CREATE))) {
      out.write(DATA);
    }
    assertEquals(DATA.length, fc.getFileStatus(a).getLen());
    Path b = new Path(dir, "b.txt");
    // Rename.NONE makes the rename fail if b already exists.
    fc.rename(a, b, Options.Rename.NONE);
    assertFalse(fc.util().exists(a));
    byte[] buf = new byte[DATA.length];
    try (FSDataInputStream in = fc.open(b)) {
      in.readFully(buf);
    }
    assertArrayEquals(DATA, buf);
    // After the rename the folder holds only b.txt.
    assertEquals(1, fc.util().listStatus(dir).length);
    assertTrue(fc.delete(dir, true));
    assertFalse(fc.util().exists(dir));
  }

  @Test
  void errorPaths() throws IOException {
    Path dir = new Path("oss://err-bucket/dir");
    try (FileSystem fs = FileSystem.newInstance(dir.toUri(), conf())) {
      Path missing = new Path(dir, "missing");
      // Each of these calls on a path that was never written must throw FileNotFoundException
      // rather than return null or an empty result.
      assertThrows(FileNotFoundException.class, () -> fs.getFileStatus(missing));
      assertThrows(FileNotFoundException.class, () -> fs.open(missing));
      assertThrows(FileNotFoundException.class, () -> fs.listStatus(missing));
      // Deleting a missing path returns false instead of throwing.
      assertFalse(fs.delete(missing, true));

      Path a = new Path(dir, "a");
      Path b = new Path(dir, "b");
      write(fs, a);
      write(fs, b);
      // The helper creates with overwrite false, so a second write to a must fail.
      assertThrows(FileAlreadyExistsException.class, () -> write(fs, a));
      // A non-recursive delete of a non-empty folder throws instead of returning false.
      assertThrows(IOException.class, () -> fs.delete(dir, false));
      // A rename onto an existing file returns false and leaves the source where it was.
      assertFalse(fs.rename(a, b));
      assertTrue(fs.exists(a));
      assertTrue(fs.delete(dir, true));
    }
  }

  @Test
  void eachFileSystemRefusesOtherSchemes() {
    Configuration conf = conf();
    // Each file system refuses a scheme it was not written for.
    for (String impl : new String[] {"oss.JindoOssFileSystem", "dls.JindoDlsFileSystem",
        "cos.JindoCosFileSystem", "jindo.JindoFileSystem", "hdfs.JindoHdfsFileSystem"}) {
      // The same conf is reused, and each pass maps the made-up scheme other to the next class.
      conf.set("fs.other.impl", "com.aliyun.jindodata." + impl);
      IOException e = assertThrows(IOException.class,
          () -> FileSystem.newInstance(URI.create("other://b/"), conf));
      assertTrue(e.getMessage().startsWith("Wrong scheme"), e.getMessage());
    }
  }
}
