/*
 * Wraps archive, unarchive and restore operations, plus storage-class-aware file creation, for
 * paths handled by the native layer. The three path operations share the same steps: reject an
 * empty path string, qualify the path with the context's URI and working directory, and fill a
 * request with the request path, either a storage class or a day count, and extra options for the
 * path. The request is then encoded, the buffer goes to the matching native call and the reply is
 * decoded. create instead delegates to a call object that is started, asked for the stream and
 * then ended.
 */
package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoArchiveReply;
import com.aliyun.jindodata.api.spec.protos.JdoArchiveRequest;
import com.aliyun.jindodata.api.spec.protos.JdoRestoreReply;
import com.aliyun.jindodata.api.spec.protos.JdoRestoreRequest;
import com.aliyun.jindodata.api.spec.protos.JdoUnarchiveReply;
import com.aliyun.jindodata.api.spec.protos.JdoUnarchiveRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoArchiveReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoArchiveRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoRestoreReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoRestoreRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoUnarchiveReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoUnarchiveRequestEncoder;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.store.call.JindoCreateWithStorageOptionCall;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.impl.util.StringUtils;
import com.aliyun.jindodata.store.JindoArchiveStore;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.util.Progressable;

public class JindoArchiveStoreImpl extends JindoStoreImplBase implements JindoArchiveStore {

    public JindoArchiveStoreImpl(JindoCoreContext coreContext) {
        super(coreContext);
    }

    @Override
    public JdoArchiveReply archive(Path path, int storageClass) throws IOException {
        // path must be non-null since toString is called on it; a path whose string form is empty
        // throws IllegalArgumentException rather than IOException.
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        Path qualifiedPath = JindoUtils.qualifyPath(path, this.coreContext.uri, this.coreContext.workingDir);
        JdoArchiveRequest archiveRequest = new JdoArchiveRequest();
        archiveRequest.setPath(JindoUtils.getRequestPath(qualifiedPath));
        archiveRequest.setStorageClass(storageClass);
        // Extra options are looked up with the path as the caller gave it, while the request
        // itself carries the qualified form.
        JdoExtraOptionsBuilder extraOptionsBuilder = coreContext.getExtraOptionsBuilder(path);
        archiveRequest.setExtraOptionsList(extraOptionsBuilder.build());

        // The request buffer comes from the encoder, which stays open until the reply is decoded;
        // only decoder JdoExceptions are wrapped as IOException.
        try (JdoArchiveRequestEncoder encoder = new JdoArchiveRequestEncoder(archiveRequest)) {
            ByteBuffer requestByteBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult nativeResult = this.coreContext.nativeSystem.archivePath(requestByteBuffer);
            try (JdoArchiveReplyDecoder decoder = new JdoArchiveReplyDecoder(nativeResult)) {
                return decoder.decode();
            } catch (JdoException e) {
                throw new IOException(e);
            }
        }
    }

    @Override
    public JdoUnarchiveReply unarchive(Path path, int storageClass) throws IOException {
        // Same validation as archive; storageClass is sent as given, with no range check in this
        // method.
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        Path qualifiedPath = JindoUtils.qualifyPath(path, this.coreContext.uri, this.coreContext.workingDir);
        JdoUnarchiveRequest unarchiveRequest = new JdoUnarchiveRequest();
        unarchiveRequest.setPath(JindoUtils.getRequestPath(qualifiedPath));
        unarchiveRequest.setStorageClass(storageClass);
        // As in archive, options come from the unqualified path.
        JdoExtraOptionsBuilder extraOptionsBuilder = coreContext.getExtraOptionsBuilder(path);
        unarchiveRequest.setExtraOptionsList(extraOptionsBuilder.build());

        try (JdoUnarchiveRequestEncoder encoder = new JdoUnarchiveRequestEncoder(unarchiveRequest)) {
            ByteBuffer requestByteBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult nativeResult = this.coreContext.nativeSystem.unarchivePath(requestByteBuffer);
            try (JdoUnarchiveReplyDecoder decoder = new JdoUnarchiveReplyDecoder(nativeResult)) {
                return decoder.decode();
            } catch (JdoException e) {
                throw new IOException(e);
            }
        }
    }

    @Override
    public JdoRestoreReply restore(Path path, int days) throws IOException {
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        Path qualifiedPath = JindoUtils.qualifyPath(path, this.coreContext.uri, this.coreContext.workingDir);
        JdoRestoreRequest restoreRequest = new JdoRestoreRequest();
        restoreRequest.setPath(JindoUtils.getRequestPath(qualifiedPath));
        // days is not range-checked here, so zero or a negative count is sent to the native call
        // as is.
        restoreRequest.setDays(days);
        JdoExtraOptionsBuilder extraOptionsBuilder = coreContext.getExtraOptionsBuilder(path);
        restoreRequest.setExtraOptionsList(extraOptionsBuilder.build());

        // Encoding, the native call and decoding mirror archive, using the restore request and the
        // native restorePath entry.
        try (JdoRestoreRequestEncoder encoder = new JdoRestoreRequestEncoder(restoreRequest)) {
            ByteBuffer requestByteBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult nativeResult = this.coreContext.nativeSystem.restorePath(requestByteBuffer);
            try (JdoRestoreReplyDecoder decoder = new JdoRestoreReplyDecoder(nativeResult)) {
                return decoder.decode();
            } catch (JdoException e) {
                throw new IOException(e);
            }
        }
    }

    @Override
    public FSDataOutputStream create(Path f, int bufferSize, short replication,
                                     long blockSize, Progressable progress, String storageClass) throws IOException {
        // bufferSize, replication, blockSize, progress and the string storage class all go to the
        // call object unchanged.
        JindoCreateWithStorageOptionCall createWithStorageOptionCall =
                new JindoCreateWithStorageOptionCall(this.coreContext, f, bufferSize, replication, blockSize, progress, storageClass);
        try {
            // start runs before create, and end sits in finally, so it runs whether create returns
            // a stream or throws, including when start itself throws.
            createWithStorageOptionCall.start();
            return createWithStorageOptionCall.create();
        } finally {
            createWithStorageOptionCall.end();
        }
    }
}
