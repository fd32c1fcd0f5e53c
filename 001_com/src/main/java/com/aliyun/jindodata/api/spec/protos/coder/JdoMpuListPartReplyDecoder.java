package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoMpuListPartReply;
import com.aliyun.jindodata.api.spec.protos.JdoMpuListPartReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes a JdoMpuListPartReply from the ByteBuffer held by a JdoNativeResult.
 */
public class JdoMpuListPartReplyDecoder extends AbstractJdoProtoDecoder<JdoMpuListPartReply> {
    public JdoMpuListPartReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoMpuListPartReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // get() throws for a native error; on success the payload is the reply buffer.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoMpuListPartReply doDecode() throws JdoException {
        JdoMpuListPartReplyProto proto = JdoMpuListPartReplyProto.getRootAsJdoMpuListPartReplyProto(codeBuffer);
        return proto.unpack();
    }
}
