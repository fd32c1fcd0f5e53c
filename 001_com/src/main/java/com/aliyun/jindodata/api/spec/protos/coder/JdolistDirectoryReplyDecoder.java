package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdolistDirectoryReply;
import com.aliyun.jindodata.api.spec.protos.JdolistDirectoryReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes a JdolistDirectoryReply from the ByteBuffer held by a JdoNativeResult.
 */
public class JdolistDirectoryReplyDecoder extends AbstractJdoProtoDecoder<JdolistDirectoryReply> {
    public JdolistDirectoryReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdolistDirectoryReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // get() throws for a native error; on success the payload is the reply buffer.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdolistDirectoryReply doDecode() throws JdoException {
        JdolistDirectoryReplyProto proto = JdolistDirectoryReplyProto.getRootAsJdolistDirectoryReplyProto(codeBuffer);
        return proto.unpack();
    }
}
