/*
 * Compares and synchronizes the metadata cache for a path through the native layer. Both
 * operations first qualify the path against the context's URI and working directory. They then
 * fill a request with the request-form path, the recursive flag and per-path extra options, encode
 * it, and pass it to the native metaCacheDiff or metaCacheSync call. metaDiff returns the decoded
 * file-diff reply, while metaSync decodes the reply and returns nothing. A JdoException during
 * decoding becomes an IOException.
 */
package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoFileDiffReply;
import com.aliyun.jindodata.api.spec.protos.JdoMetaDiffRequest;
import com.aliyun.jindodata.api.spec.protos.JdoMetaSyncRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoFileDiffReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoMetaDiffRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoMetaSyncReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoMetaSyncRequestEncoder;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;
import com.aliyun.jindodata.store.JindoMetaCacheStore;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;

public class JindoMetaCacheStoreImpl extends JindoStoreImplBase implements JindoMetaCacheStore {
    public JindoMetaCacheStoreImpl(JindoCoreContext context) {
        super(context);
    }

    /**
     * Returns the decoded diff for f, with recursively forwarded unchanged as the request's
     * recursive flag.
     */
    @Override
    public JdoFileDiffReply metaDiff(Path f, boolean recursively) throws IOException {
        // f must be non-null, since toString() is called on it. An empty string is rejected before
        // any request is built.
        if (StringUtils.isEmpty(f.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        // The qualified path, not f, is used both for the request path and for the extra-options
        // lookup below.
        Path path = JindoUtils.qualifyPath(f, coreContext.uri, coreContext.workingDir);
        JdoMetaDiffRequest request = new JdoMetaDiffRequest();

        request.setPath(JindoUtils.getRequestPath(path));
        request.setRecursive(recursively);
        JdoExtraOptionsBuilder extraOptionsBuilder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(extraOptionsBuilder.build());

        try (JdoMetaDiffRequestEncoder requestEncoder = new JdoMetaDiffRequestEncoder(request)) {
            ByteBuffer encodeBuf = requestEncoder.encode().getEncodeBuffer();
            // The encoder's try block encloses this call and the decode, so the encoder is closed
            // only after the reply has been decoded.
            JdoNativeResult result = coreContext.nativeSystem.metaCacheDiff(encodeBuf);
            try (JdoFileDiffReplyDecoder replyDecoder = new JdoFileDiffReplyDecoder(result)) {
                return replyDecoder.decode();
            } catch (JdoException e) {
                throw new IOException(e);
            }
        }
    }

    /**
     * Triggers a metadata sync for f. progressable is forwarded as the request's progressable
     * flag, alongside the recursive flag.
     */
    @Override
    public void metaSync(Path f, boolean recursively, boolean progressable) throws IOException {
        if (StringUtils.isEmpty(f.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        Path path = JindoUtils.qualifyPath(f, coreContext.uri, coreContext.workingDir);
        JdoMetaSyncRequest request = new JdoMetaSyncRequest();

        request.setPath(JindoUtils.getRequestPath(path));
        request.setRecursive(recursively);
        request.setProgressable(progressable);
        JdoExtraOptionsBuilder extraOptionsBuilder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(extraOptionsBuilder.build());

        try (JdoMetaSyncRequestEncoder requestEncoder = new JdoMetaSyncRequestEncoder(request)) {
            ByteBuffer encodeBuf = requestEncoder.encode().getEncodeBuffer();
            JdoNativeResult result = coreContext.nativeSystem.metaCacheSync(encodeBuf);
            // The decoded reply is discarded. decode() is still called so that any JdoException it
            // throws reaches the caller as an IOException.
            try (JdoMetaSyncReplyDecoder replyDecoder = new JdoMetaSyncReplyDecoder(result)) {
                replyDecoder.decode();
            } catch (JdoException e) {
                throw new IOException(e);
            }
        }
    }
}
