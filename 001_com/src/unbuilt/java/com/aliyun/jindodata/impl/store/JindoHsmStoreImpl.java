/*
 * Checks the storage policy of one path through the native layer and returns the reply's message
 * text. The path is qualified with the context's URI and working directory before it goes into the
 * request. The request is then encoded and passed to the native checkStoragePolicy call, and the
 * reply is decoded. Any failure in that process reaches callers as an IOException.
 */
package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoCheckStoragePolicyReply;
import com.aliyun.jindodata.api.spec.protos.JdoCheckStoragePolicyRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoCheckStoragePolicyReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoCheckStoragePolicyRequestEncoder;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.impl.util.StringUtils;
import com.aliyun.jindodata.store.JindoHsmStore;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;

public class JindoHsmStoreImpl extends JindoStoreImplBase implements JindoHsmStore {
    public JindoHsmStoreImpl(JindoCoreContext context) {
        super(context);
    }

    @Override
    public String checkStoragePolicy(Path path) throws IOException {
        // path must be non-null because toString() is called on it. An empty string is rejected
        // before any request is built.
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        Path qualifiedPath = JindoUtils.qualifyPath(path, coreContext.uri, coreContext.workingDir);
        JdoCheckStoragePolicyRequest request = new JdoCheckStoragePolicyRequest();
        request.setPath(JindoUtils.getRequestPath(qualifiedPath));

        // The extra options are built from path as passed in, while the request itself carries the
        // qualified path.
        JdoExtraOptionsBuilder extraOptionsBuilder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(extraOptionsBuilder.build());

        try (JdoCheckStoragePolicyRequestEncoder requestEncoder = new JdoCheckStoragePolicyRequestEncoder(request)) {
            ByteBuffer encodeBuf = requestEncoder.encode().getEncodeBuffer();
            JdoNativeResult result = coreContext.nativeSystem.checkStoragePolicy(encodeBuf);
            try (JdoCheckStoragePolicyReplyDecoder replyDecoder = new JdoCheckStoragePolicyReplyDecoder(result)) {
                JdoCheckStoragePolicyReply reply = replyDecoder.decode();
                // The result is the reply's message string as the native layer returned it, with
                // no parsing.
                return reply.getMessage();
            } catch (JdoException e) {
                throw new IOException(e);
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
