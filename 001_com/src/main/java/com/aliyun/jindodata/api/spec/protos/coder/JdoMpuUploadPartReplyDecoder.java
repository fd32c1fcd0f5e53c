package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoMpuUploadPartReply;
import com.aliyun.jindodata.api.spec.protos.JdoMpuUploadPartReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes a JdoMpuUploadPartReply from the ByteBuffer held by a JdoNativeResult.
 */
public class JdoMpuUploadPartReplyDecoder extends AbstractJdoProtoDecoder<JdoMpuUploadPartReply> {
    public JdoMpuUploadPartReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoMpuUploadPartReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // get() throws for a native error; on success the payload is the reply buffer.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoMpuUploadPartReply doDecode() throws JdoException {
        JdoMpuUploadPartReplyProto proto = JdoMpuUploadPartReplyProto.getRootAsJdoMpuUploadPartReplyProto(codeBuffer);
        return proto.unpack();
    }
}
