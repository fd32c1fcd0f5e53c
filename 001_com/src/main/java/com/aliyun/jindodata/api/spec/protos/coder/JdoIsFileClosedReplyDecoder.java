package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoIsFileClosedReply;
import com.aliyun.jindodata.api.spec.protos.JdoIsFileClosedReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes a JdoIsFileClosedReply from the ByteBuffer held by a JdoNativeResult.
 */
public class JdoIsFileClosedReplyDecoder extends AbstractJdoProtoDecoder<JdoIsFileClosedReply> {
    public JdoIsFileClosedReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoIsFileClosedReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // get() throws for a native error; on success the payload is the reply buffer.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoIsFileClosedReply doDecode() throws JdoException {
        JdoIsFileClosedReplyProto proto = JdoIsFileClosedReplyProto.getRootAsJdoIsFileClosedReplyProto(codeBuffer);
        return proto.unpack();
    }
}
