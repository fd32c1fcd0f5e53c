package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoRestoreReply;
import com.aliyun.jindodata.api.spec.protos.JdoRestoreReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes a JdoRestoreReply from the ByteBuffer held by a JdoNativeResult.
 */
public class JdoRestoreReplyDecoder extends AbstractJdoProtoDecoder<JdoRestoreReply> {
    public JdoRestoreReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoRestoreReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // get() throws for a native error; on success the payload is the reply buffer.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoRestoreReply doDecode() throws JdoException {
        JdoRestoreReplyProto proto = JdoRestoreReplyProto.getRootAsJdoRestoreReplyProto(codeBuffer);
        return proto.unpack();
    }
}
