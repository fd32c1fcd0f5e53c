/*
 * Writes an object through the inherited write buffer and, instead of a plain close, records it as
 * pending commit data. close flushes the remaining bytes to the native writer, calls
 * finalizeFile(false), and magicCommit turns the reply's upload id, checksum, part list and the
 * byte count into serialized commit data. That data is written at pendingSetPath after an empty
 * object is written at holderPath. Failures in either path release resources through cleanUp
 * before rethrowing.
 */
package com.aliyun.jindodata.common;

import com.aliyun.jindodata.api.StopWatch;
import com.aliyun.jindodata.api.spec.protos.JdoFinalizeFileReply;
import com.aliyun.jindodata.api.spec.protos.JdoObjectPart;
import com.aliyun.jindodata.api.spec.protos.JdoObjectPartList;
import com.aliyun.jindodata.context.MagicObjectWriteContext;
import com.aliyun.jindodata.fb.JindoBufferFactory;
import com.aliyun.jindodata.types.ObjectCommitData;
import com.google.common.collect.Lists;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JindoMagicObjectOutputStream extends JindoOutputStream {
    static final Logger LOG = LoggerFactory.getLogger(JindoMagicObjectOutputStream.class);

    private MagicObjectWriteContext magicContext;

    public JindoMagicObjectOutputStream(MagicObjectWriteContext context) throws IOException {
        super(context);
        this.magicContext = context;
    }

    @Override
    public synchronized void close() throws IOException {
        // A repeated close returns at once, so stats and cleanup run only on the first call.
        if (closed) {
            return;
        }

        try {
            // The finally block still marks the stream closed, logs and cleans up on this early
            // return.
            if (writeBuffer == null) {
                LOG.warn("Write buffer has been released because of former write failure, just do some clean up");
                return;
            }

            StopWatch sw = new StopWatch().start();
            // Remaining bytes must reach the native writer before finalizeFile, whose reply
            // carries the upload id and part list that magicCommit records.
            writeOutBuffer();
            JdoFinalizeFileReply reply = context.nativeWriter.finalizeFile(false);
            magicCommit(reply);
            writeElapsedNanos += sw.stop().now();
        } catch (IOException e) {
            LOG.error("Close " + context.path + " error " + e.getMessage(), e);
            // Rethrown as the same type so callers can still catch FileNotFoundException, though
            // the cause is not attached.
            if (e instanceof FileNotFoundException) {
                throw new FileNotFoundException("Close stream " + context.path + " error: " + e.getMessage());
            } else {
                throw new IOException("Close stream " + context.path + " error: " + e.getMessage(), e);
            }
        } finally {
            closed = true;
            FsStats.logStats("upload",
                             context.path,
                             null,
                             byteWriten,
                             null,
                             writeElapsedNanos,
                             "4.6.1");
            cleanUp();
        }
    }

    private void magicCommit(JdoFinalizeFileReply reply) throws IOException {
        ObjectCommitData commitData = new ObjectCommitData();
        commitData.touch(System.currentTimeMillis());

        // ObjectKey
        URI uri = magicContext.path.toUri();
        // A URI with authority b and path /d/f gives bucket b and key /d/f.
        commitData.setDestinationKey(uri.getPath());
        commitData.setBucket(uri.getAuthority());
        commitData.setUri(uri.toString());
        commitData.setUploadId(reply.getUploadId());
        commitData.setChecksum(reply.getClientCrc64());
        commitData.setText("");
        commitData.setLength(byteWriten);

        JdoObjectPartList partList = reply.getObjectPartList();
        List<JdoObjectPart> partInfoList = Lists.newArrayList(partList.getParts());

        commitData.bindCommitData(partInfoList);
        LOG.info("Uncommitted data pending to file {}; commit metadata for {} parts in {}. sixe: {} byte(s)",
                 uri, partInfoList.size(), magicContext.pendingSetPath, byteWriten);

        byte[] bytes = commitData.toBytes();

        // write holder file
        ByteBuffer buffer = JindoBufferFactory.allocateBuffer(bytes.length);
        // Limit 0 makes the holder object empty; only its presence at holderPath is written.
        buffer.limit(0);
        magicContext.mpuClient.putObject(magicContext.holderPath, buffer);

        // write pendingset file
        try {
            buffer.clear();
            buffer.put(bytes);
            // Back to position 0, with the limit at the end of the commit data (the pooled buffer
            // may be larger), so putObject reads exactly the commit data.
            buffer.flip();
            // Written only after the holder object exists.
            magicContext.mpuClient.putObject(magicContext.pendingSetPath, buffer);
        } finally {
            JindoBufferFactory.returnBuffer(buffer);
        }
    }

    @Override
    protected void writeOutBuffer() throws IOException {
        if (writeBuffer == null) {
            return;
        }

        if (writeBuffer.buffer() == null) {
            return;
        }
        // Set before the buffer is inspected, so it becomes true even when nothing is left to
        // send.
        flushed = true;

        StopWatch sw = new StopWatch().start();
        // Switches the buffer from filling to draining, so remaining counts the bytes gathered
        // since the last clear.
        writeBuffer.flipBuffer();
        try {
            if (writeBuffer.buffer().remaining() > 0) {
                context.nativeWriter.write(writeBuffer.buffer());
            }
            byteWriten += writeBuffer.buffer().remaining();
            // Readies the buffer for the next batch of writes.
            writeBuffer.buffer().clear();
        } catch (Exception e) {
            // Resources are released before rethrowing, and FileNotFoundException keeps its own
            // type.
            cleanUp();
            if (e instanceof FileNotFoundException) {
                throw new FileNotFoundException("Failed to write after some tries, path " + context.path + " error: "
                        + e.getMessage());
            } else {
                throw new IOException("Failed to write after some tries, path " + context.path + " error: " + e.getMessage(), e);
            }
        } finally {
            writeElapsedNanos += sw.stop().now();
        }
    }

    @Override
    protected void cleanUp() {
        super.cleanUp();
    }
}
