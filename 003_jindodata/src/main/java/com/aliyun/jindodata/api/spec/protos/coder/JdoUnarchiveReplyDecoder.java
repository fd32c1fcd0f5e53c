package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoUnarchiveReply;
import com.aliyun.jindodata.api.spec.protos.JdoUnarchiveReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes a JdoUnarchiveReply from the ByteBuffer held by a JdoNativeResult.
 */
public class JdoUnarchiveReplyDecoder extends AbstractJdoProtoDecoder<JdoUnarchiveReply> {
    public JdoUnarchiveReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoUnarchiveReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // get() throws for a native error; on success the payload is the reply buffer.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoUnarchiveReply doDecode() throws JdoException {
        JdoUnarchiveReplyProto proto = JdoUnarchiveReplyProto.getRootAsJdoUnarchiveReplyProto(codeBuffer);
        return proto.unpack();
    }
}
