package org.apache.paimon.jindo;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileAlreadyExistsException;
import java.util.Arrays;

import org.apache.hadoop.conf.Configuration;
import org.apache.paimon.catalog.CatalogContext;
import org.apache.paimon.fs.FileIO;
import org.apache.paimon.fs.FileStatus;
import org.apache.paimon.fs.Path;
import org.apache.paimon.options.Options;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Paimon's FileIO.get on dls:// paths, through DlsLoader and the native stand-in. */
class JindoFileIOTest {

    @TempDir java.nio.file.Path root;

    private final Path dir = new Path("dls://paimon-ns/warehouse/db.db/t");
    private FileIO io;

    @BeforeEach
    void setUp() throws IOException {
        Configuration conf = new Configuration();
        conf.set("fs.jindo.standin.root", root.toString());
        conf.set("fs.dls.accessKeyId", "test-id");
        conf.set("fs.dls.accessKeySecret", "test-secret");
        // FileIO.get chooses the implementation from the path's scheme, and the catalog context
        // carries the Hadoop configuration with the root and keys.
        io = FileIO.get(dir, CatalogContext.create(new Options(), conf));
    }

    @Test
    void writesListsReadsAndRenames() throws IOException {
        assertInstanceOf(JindoFileIO.class, io);
        assertTrue(io.mkdirs(dir));
        Path a = new Path(dir, "snapshot-1");
        io.writeFile(a, "{\"id\":1}", false);
        // writeFile with overwrite false fails on an existing file. The 8 from getFileSize is the
        // byte count of {"id":1}.
        assertThrows(IOException.class, () -> io.writeFile(a, "again", false));
        assertEquals("{\"id\":1}", io.readFileUtf8(a));
        assertEquals(8, io.getFileSize(a));

        Path b = new Path(dir, "snapshot-2");
        // After the rename the old path is gone and the listing shows only the new name. A
        // recursive delete of dir then removes it.
        assertTrue(io.rename(a, b));
        assertFalse(io.exists(a));
        FileStatus[] listed = io.listStatus(dir);
        assertEquals(1, listed.length);
        assertEquals("snapshot-2", listed[0].getPath().getName());
        assertEquals("{\"id\":1}", io.readFileUtf8(b));
        assertTrue(io.delete(dir, true));
        assertFalse(io.exists(b));
    }

    @Test
    void twoPhaseWriteIsVisibleOnlyAfterCommit() throws Exception {
        JindoFileIO jindo = (JindoFileIO) io;
        // Authorities "clg-paimon-*" are Paimon catalog storage, which JindoDlsFileSystem does not
        // treat as data lake storage: an object store, with multipart uploads.
        Path table = new Path("dls://clg-paimon-ns/warehouse/db.db/t");
        Path file = new Path(table, "data-0.orc");
        // One PART_SIZE plus 100 bytes, so the upload holds more data than a single part.
        byte[] data = new byte[JindoFileIO.PART_SIZE + 100];
        Arrays.fill(data, (byte) 7);
        JindoFileIO.MpuOutputStream out = jindo.newTwoPhaseOutputStream(file, false);
        out.write(data);
        assertEquals(data.length, out.getPos());
        // closeForCommit yields a Committer that goes through serialization before use. The file
        // stays invisible until commit.
        JindoFileIO.Committer committer = roundTrip(out.closeForCommit());
        out.close();
        assertFalse(io.exists(file));

        // commit publishes the full contents at the committer's target path.
        committer.commit(jindo);
        assertEquals(file, committer.targetFilePath());
        byte[] read = new byte[data.length];
        try (java.io.InputStream in = io.newInputStream(file)) {
            assertEquals(data.length, in.readNBytes(read, 0, read.length));
        }
        assertArrayEquals(data, read);
        // Opening a new two-phase stream without overwrite on a path that already exists fails at
        // once.
        assertThrows(FileAlreadyExistsException.class, () -> jindo.newTwoPhaseOutputStream(file, false));

        Path dropped = new Path(table, "data-1.orc");
        // discard drops the upload, so the file never appears, even with overwrite on.
        JindoFileIO.MpuOutputStream other = jindo.newTwoPhaseOutputStream(dropped, true);
        other.write("gone".getBytes(StandardCharsets.UTF_8));
        other.closeForCommit().discard(jindo);
        assertFalse(io.exists(dropped));
    }

    /** The committer goes through Java serialization, as it does to reach another task. */
    private static JindoFileIO.Committer roundTrip(JindoFileIO.Committer committer)
            throws Exception {
        // Writes the committer to bytes and reads it back, so it must carry everything it needs in
        // serializable fields.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(committer);
        }
        try (ObjectInputStream in =
                new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return (JindoFileIO.Committer) in.readObject();
        }
    }
}
