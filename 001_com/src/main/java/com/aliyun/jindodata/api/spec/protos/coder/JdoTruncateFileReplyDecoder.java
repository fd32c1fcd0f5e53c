package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoTruncateFileReply;
import com.aliyun.jindodata.api.spec.protos.JdoTruncateFileReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes a JdoTruncateFileReply from the ByteBuffer held by a JdoNativeResult.
 */
public class JdoTruncateFileReplyDecoder extends AbstractJdoProtoDecoder<JdoTruncateFileReply> {
    public JdoTruncateFileReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoTruncateFileReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // get() throws for a native error; on success the payload is the reply buffer.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoTruncateFileReply doDecode() throws JdoException {
        JdoTruncateFileReplyProto proto = JdoTruncateFileReplyProto.getRootAsJdoTruncateFileReplyProto(codeBuffer);
        return proto.unpack();
    }
}
