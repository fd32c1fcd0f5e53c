package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoRecoverLeaseReply;
import com.aliyun.jindodata.api.spec.protos.JdoRecoverLeaseReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes a JdoRecoverLeaseReply from the ByteBuffer held by a JdoNativeResult.
 */
public class JdoRecoverLeaseReplyDecoder extends AbstractJdoProtoDecoder<JdoRecoverLeaseReply> {
    public JdoRecoverLeaseReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoRecoverLeaseReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // get() throws for a native error; on success the payload is the reply buffer.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoRecoverLeaseReply doDecode() throws JdoException {
        JdoRecoverLeaseReplyProto proto = JdoRecoverLeaseReplyProto.getRootAsJdoRecoverLeaseReplyProto(codeBuffer);
        return proto.unpack();
    }
}
