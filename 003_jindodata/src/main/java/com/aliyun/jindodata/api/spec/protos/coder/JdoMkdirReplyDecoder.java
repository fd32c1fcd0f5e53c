package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoMkdirReply;
import com.aliyun.jindodata.api.spec.protos.JdoMkdirReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes a JdoMkdirReply from the ByteBuffer held by a JdoNativeResult.
 */
public class JdoMkdirReplyDecoder extends AbstractJdoProtoDecoder<JdoMkdirReply> {
    public JdoMkdirReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoMkdirReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // get() throws for a native error; on success the payload is the reply buffer.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoMkdirReply doDecode() throws JdoException {
        JdoMkdirReplyProto proto = JdoMkdirReplyProto.getRootAsJdoMkdirReplyProto(codeBuffer);
        return proto.unpack();
    }
}
