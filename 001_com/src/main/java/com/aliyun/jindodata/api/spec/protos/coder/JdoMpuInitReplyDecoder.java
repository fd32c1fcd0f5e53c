package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoMpuInitReply;
import com.aliyun.jindodata.api.spec.protos.JdoMpuInitReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes a JdoMpuInitReply from the ByteBuffer held by a JdoNativeResult.
 */
public class JdoMpuInitReplyDecoder extends AbstractJdoProtoDecoder<JdoMpuInitReply> {
    public JdoMpuInitReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoMpuInitReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // get() throws for a native error; on success the payload is the reply buffer.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoMpuInitReply doDecode() throws JdoException {
        JdoMpuInitReplyProto proto = JdoMpuInitReplyProto.getRootAsJdoMpuInitReplyProto(codeBuffer);
        return proto.unpack();
    }
}
