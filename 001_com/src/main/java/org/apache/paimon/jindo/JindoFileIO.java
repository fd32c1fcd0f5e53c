package org.apache.paimon.jindo;

import com.aliyun.jindodata.api.spec.protos.JdoObjectPart;
import com.aliyun.jindodata.api.spec.protos.JdoObjectPartList;
import com.aliyun.jindodata.commit.util.JindoCommitUtils;
import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.dls.JindoDlsFileSystem;
import com.aliyun.jindodata.fb.JindoBufferFactory;
import com.aliyun.jindodata.store.JindoMpuStore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.file.FileAlreadyExistsException;
import java.util.ArrayList;
import java.util.List;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.paimon.fs.Path;
import org.apache.paimon.fs.PositionOutputStream;
import org.apache.paimon.fs.hadoop.HadoopFileIO;

/**
 * Paimon FileIO for dls:// paths over the Hadoop file system JindoDlsFileSystem. Besides the plain
 * calls of HadoopFileIO it offers a two-phase write: newTwoPhaseOutputStream writes into a
 * multipart upload whose parts, kept as SerializableJdoObjectPart, are committed (or discarded)
 * later through the serializable Committer, possibly by another process.
 */
public class JindoFileIO extends HadoopFileIO {

    private static final long serialVersionUID = 1L;

    /** Bytes buffered before a part is uploaded; the last part may be smaller. */
    static final int PART_SIZE = 8 * 1024 * 1024;

    /** The file system comes from Hadoop's cache, so the FileIO and the MPU calls share it. */
    @Override
    protected FileSystem createFileSystem(org.apache.hadoop.fs.Path path) throws IOException {
        Configuration conf = hadoopConf.get();
        conf.setIfUnset("fs.dls.impl", JindoDlsFileSystem.class.getName());
        return path.getFileSystem(conf);
    }

    /** Nothing is visible at the path before the committer of closeForCommit commits. */
    public MpuOutputStream newTwoPhaseOutputStream(Path path, boolean overwrite)
            throws IOException {
        if (!overwrite && exists(path)) {
            throw new FileAlreadyExistsException("File already exists: " + path);
        }
        return new MpuOutputStream(path, mpuStore(path));
    }

    JindoMpuStore mpuStore(Path path) throws IOException {
        org.apache.hadoop.fs.Path p = hadoopPath(path);
        return JindoCommitUtils.getJindoObjectStore((JindoHadoopSystem) createFileSystem(p), p);
    }

    private static org.apache.hadoop.fs.Path hadoopPath(Path path) {
        return new org.apache.hadoop.fs.Path(path.toUri());
    }

    /** A write into a multipart upload: each full buffer is uploaded as the next part. */
    public static class MpuOutputStream extends PositionOutputStream {
        private final Path path;
        private final JindoMpuStore store;
        private final String uploadId;
        private final List<SerializableJdoObjectPart> parts = new ArrayList<>();
        private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        private long pos;
        private boolean closed;

        MpuOutputStream(Path path, JindoMpuStore store) throws IOException {
            this.path = path;
            this.store = store;
            this.uploadId = store.initMultiPartUpload(hadoopPath(path));
        }

        @Override
        public long getPos() {
            return pos;
        }

        @Override
        public void write(int b) throws IOException {
            write(new byte[] {(byte) b}, 0, 1);
        }

        @Override
        public void write(byte[] b) throws IOException {
            write(b, 0, b.length);
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            if (closed) {
                throw new IOException("Stream closed: " + path);
            }
            buffer.write(b, off, len);
            pos += len;
            if (buffer.size() >= PART_SIZE) {
                uploadBuffer();
            }
        }

        /** Parts are uploaded whole, so flush leaves the buffer as it is. */
        @Override
        public void flush() {}

        private void uploadBuffer() throws IOException {
            ByteBuffer data = JindoBufferFactory.allocateBuffer(buffer.size());
            try {
                data.clear();
                data.put(buffer.toByteArray());
                data.flip();
                JdoObjectPart part =
                        store.uploadPart(hadoopPath(path), uploadId, parts.size() + 1, data)
                                .getPartInfo();
                parts.add(new SerializableJdoObjectPart(part));
                buffer.reset();
            } finally {
                JindoBufferFactory.returnBuffer(data);
            }
        }

        /** Uploads the rest as the last part; the upload stays open until the committer acts. */
        public Committer closeForCommit() throws IOException {
            if (closed) {
                throw new IOException("Stream closed: " + path);
            }
            if (buffer.size() > 0 || parts.isEmpty()) {
                uploadBuffer();
            }
            closed = true;
            return new Committer(path, uploadId, parts);
        }

        /** Without closeForCommit the written data is dropped: the upload is aborted. */
        @Override
        public void close() throws IOException {
            if (!closed) {
                closed = true;
                store.abortMultipartUpload(hadoopPath(path), uploadId);
            }
        }
    }

    /** The pending upload of a two-phase write, to be committed or discarded once. */
    public static class Committer implements Serializable {
        private static final long serialVersionUID = 1L;
        private final Path path;
        private final String uploadId;
        private final List<SerializableJdoObjectPart> parts;

        Committer(Path path, String uploadId, List<SerializableJdoObjectPart> parts) {
            this.path = path;
            this.uploadId = uploadId;
            this.parts = parts;
        }

        public Path targetFilePath() {
            return path;
        }

        public void commit(JindoFileIO fileIO) throws IOException {
            JdoObjectPartList list = new JdoObjectPartList();
            list.setParts(
                    parts.stream()
                            .map(SerializableJdoObjectPart::toJdoObjectPart)
                            .toArray(JdoObjectPart[]::new));
            fileIO.mpuStore(path).commitMultiPartUpload(hadoopPath(path), uploadId, list);
        }

        public void discard(JindoFileIO fileIO) throws IOException {
            fileIO.mpuStore(path).abortMultipartUpload(hadoopPath(path), uploadId);
        }
    }
}
