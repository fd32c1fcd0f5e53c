package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoUnmountReply;
import com.aliyun.jindodata.api.spec.protos.JdoUnmountReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes a JdoUnmountReply from the ByteBuffer held by a JdoNativeResult.
 */
public class JdoUnmountReplyDecoder extends AbstractJdoProtoDecoder<JdoUnmountReply> {
    public JdoUnmountReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoUnmountReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // get() throws for a native error; on success the payload is the reply buffer.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoUnmountReply doDecode() throws JdoException {
        JdoUnmountReplyProto proto = JdoUnmountReplyProto.getRootAsJdoUnmountReplyProto(codeBuffer);
        return proto.unpack();
    }
}
