package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoMetaSyncReply;
import com.aliyun.jindodata.api.spec.protos.JdoMetaSyncReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes a JdoMetaSyncReply from the ByteBuffer held by a JdoNativeResult.
 */
public class JdoMetaSyncReplyDecoder extends AbstractJdoProtoDecoder<JdoMetaSyncReply> {
    public JdoMetaSyncReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoMetaSyncReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // get() throws for a native error; on success the payload is the reply buffer.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoMetaSyncReply doDecode() throws JdoException {
        JdoMetaSyncReplyProto proto = JdoMetaSyncReplyProto.getRootAsJdoMetaSyncReplyProto(codeBuffer);
        return proto.unpack();
    }
}
