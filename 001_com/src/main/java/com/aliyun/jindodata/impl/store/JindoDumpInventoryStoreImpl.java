/*
 * Fetches an inventory dump from the native layer. It encodes an empty request, passes the buffer
 * to the core context's native system, and decodes the returned bytes into a
 * JdoDumpInventoryReply. A JdoException raised while decoding reaches callers as an IOException.
 */
package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoDumpInventoryReply;
import com.aliyun.jindodata.api.spec.protos.JdoDumpInventoryRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoDumpInventoryReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoDumpInventoryRequestEncoder;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.store.JindoDumpInventoryStore;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JindoDumpInventoryStoreImpl extends JindoStoreImplBase implements JindoDumpInventoryStore {
    public JindoDumpInventoryStoreImpl(JindoCoreContext coreContext) {
        super(coreContext);
    }

    @Override
    public JdoDumpInventoryReply dumpInventory() throws IOException {
        // No fields are set on the request, so the encoded buffer carries only the request's
        // defaults.
        JdoDumpInventoryRequest request = new JdoDumpInventoryRequest();

        try (JdoDumpInventoryRequestEncoder requestEncoder = new JdoDumpInventoryRequestEncoder(request)) {
            ByteBuffer encodeBuf = requestEncoder.encode().getEncodeBuffer();
            JdoNativeResult jdoNativeResult = coreContext.nativeSystem.dumpInventory(encodeBuf);

            // The decoder is closed before the enclosing encoder, so the encoder stays open across
            // both the native call and decoding.
            try (JdoDumpInventoryReplyDecoder replyDecoder = new JdoDumpInventoryReplyDecoder(jdoNativeResult)) {
                return replyDecoder.decode();
            } catch (JdoException e) {
                throw new IOException(e);
            }
        }
    }
}
