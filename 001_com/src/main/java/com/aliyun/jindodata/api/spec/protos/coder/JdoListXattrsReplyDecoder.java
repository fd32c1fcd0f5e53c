package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoListXattrsReply;
import com.aliyun.jindodata.api.spec.protos.JdoListXattrsReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes a JdoListXattrsReply from the ByteBuffer held by a JdoNativeResult.
 */
public class JdoListXattrsReplyDecoder extends AbstractJdoProtoDecoder<JdoListXattrsReply> {
    public JdoListXattrsReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoListXattrsReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // get() throws for a native error; on success the payload is the reply buffer.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoListXattrsReply doDecode() throws JdoException {
        JdoListXattrsReplyProto proto = JdoListXattrsReplyProto.getRootAsJdoListXattrsReplyProto(codeBuffer);
        return proto.unpack();
    }
}
