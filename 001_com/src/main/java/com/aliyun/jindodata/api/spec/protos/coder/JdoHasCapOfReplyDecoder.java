package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoHasCapOfReply;
import com.aliyun.jindodata.api.spec.protos.JdoHasCapOfReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes a JdoHasCapOfReply from the ByteBuffer held by a JdoNativeResult.
 */
public class JdoHasCapOfReplyDecoder extends AbstractJdoProtoDecoder<JdoHasCapOfReply> {
    public JdoHasCapOfReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoHasCapOfReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // get() throws for a native error; on success the payload is the reply buffer.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoHasCapOfReply doDecode() throws JdoException {
        JdoHasCapOfReplyProto proto = JdoHasCapOfReplyProto.getRootAsJdoHasCapOfReplyProto(codeBuffer);
        return proto.unpack();
    }
}
