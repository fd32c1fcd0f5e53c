package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoMpuCommitReply;
import com.aliyun.jindodata.api.spec.protos.JdoMpuCommitReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes a JdoMpuCommitReply from the ByteBuffer held by a JdoNativeResult.
 */
public class JdoMpuCommitReplyDecoder extends AbstractJdoProtoDecoder<JdoMpuCommitReply> {
    public JdoMpuCommitReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoMpuCommitReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // get() throws for a native error; on success the payload is the reply buffer.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoMpuCommitReply doDecode() throws JdoException {
        JdoMpuCommitReplyProto proto = JdoMpuCommitReplyProto.getRootAsJdoMpuCommitReplyProto(codeBuffer);
        return proto.unpack();
    }
}
