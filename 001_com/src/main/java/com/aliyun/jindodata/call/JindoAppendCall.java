/*
 * Opens an existing file for appending through the native system and wraps the resulting native
 * writer in a Hadoop output stream. append builds a WriteContext; building it sends an append
 * request whose reply carries the current file position. A JindoOutputStream is then wrapped in an
 * FSDataOutputStream positioned at that offset. Native failures become FileAlreadyExistsException
 * or IOException, and logStats reports the qualified path.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoAppendFileReply;
import com.aliyun.jindodata.api.spec.protos.JdoAppendFileRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoAppendFileReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoAppendFileRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.common.JindoOutputStream;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.context.WriteContext;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;
import com.aliyun.jindodata.jnative.JindoNativeWriter;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileAlreadyExistsException;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.util.Progressable;

public class JindoAppendCall extends JindoApiCall {
    protected Path path;
    protected Path qualifiedPath;
    protected int bufferSize;
    protected Progressable progress;

    /**
     * The path is qualified once here and reused for the request, the write context and the stats
     * log.
     */
    public JindoAppendCall(JindoCoreContext coreContext, Path f, int bufferSize, Progressable progress) {
        super(coreContext);
        this.path = f;
        this.bufferSize = bufferSize;
        this.progress = progress;
        this.qualifiedPath = qualifyPath(f);
    }

    public FSDataOutputStream append() throws IOException {
        // Constructing the stream calls initWriterContext, so the native append request has
        // already been sent before startPos is read.
        JindoOutputStream jindoOutputStream = new JindoOutputStream(initWriterContext());
        long startPos = jindoOutputStream.getStartPos();
        // A negative start position is treated as failure, and the stream is closed before
        // throwing because the caller never receives it.
        if (startPos < 0) {
            jindoOutputStream.close();
            throw new IOException("Failed to get append start pos : " + startPos);
        }
        // Passing startPos makes the returned stream's position continue from the existing offset.
        // For example, a reply position of 1024 makes the first appended byte report position 1024
        // rather than 0.
        return new FSDataOutputStream(jindoOutputStream, coreContext.statistics, startPos);
    }

    @Override
    protected void logStats() {
        FsStats.logStats("append", qualifiedPath, null,
                0, null, stopWatch.now(), "4.6.1");
    }

    private WriteContext initWriterContext() throws IOException {
        WriteContext writeContext = new WriteContext();
        JindoNativeWriter nativeWriter = initNativeWriter();
        writeContext.nativeWriter = nativeWriter;

        writeContext.path = qualifiedPath;
        writeContext.conf = coreContext.conf;
        // The buffer size is taken from the context's write buffer size.
        writeContext.bufferSize = coreContext.writeBufferSize;
        // The && short-circuits, so the hflush capability is queried only for paths that are not
        // object stores. Flushing is enabled only when both checks allow it.
        writeContext.flushEnabled = !isObjectStore(qualifiedPath) && isFlushEnabled(qualifiedPath);
        return writeContext;
    }

    protected JindoNativeWriter initNativeWriter() throws IOException {
        String path = JindoUtils.getRequestPath(qualifiedPath);

        // An empty request path is rejected before any native call.
        if (StringUtils.isEmpty(path)) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        JdoAppendFileRequest request = new JdoAppendFileRequest();
        request.setPath(path);

        JindoNativeWriter nativeWriter = new JindoNativeWriter();

        try (JdoAppendFileRequestEncoder encoder = new JdoAppendFileRequestEncoder(request)) {
            ByteBuffer buffer = encoder.encode().getEncodeBuffer();

            // appendFile fills nativeWriter in place; the decoded reply supplies the position used
            // as the stream's start.
            JdoNativeResult result = coreContext.nativeSystem.appendFile(buffer, nativeWriter);

            try (JdoAppendFileReplyDecoder decoder = new JdoAppendFileReplyDecoder(result)) {

                JdoAppendFileReply reply = decoder.decode();

                nativeWriter.setStartPos(reply.getPosition());

            }
        } catch (JdoException e) {
            // native error code for an already existing file
            if (e.getErrorCode() == 4111) {
                throw new FileAlreadyExistsException(e.getErrorMsg());
            }
            // Any other native error, including one raised while decoding the reply, is wrapped in
            // an IOException.
            throw new IOException(e);
        }

        return nativeWriter;
    }
}
