package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoUncacheReply;
import com.aliyun.jindodata.api.spec.protos.JdoUncacheReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes a JdoUncacheReply from the ByteBuffer held by a JdoNativeResult.
 */
public class JdoUncacheReplyDecoder extends AbstractJdoProtoDecoder<JdoUncacheReply> {
    public JdoUncacheReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoUncacheReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // get() throws for a native error; on success the payload is the reply buffer.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoUncacheReply doDecode() throws JdoException {
        JdoUncacheReplyProto proto = JdoUncacheReplyProto.getRootAsJdoUncacheReplyProto(codeBuffer);
        return proto.unpack();
    }
}
