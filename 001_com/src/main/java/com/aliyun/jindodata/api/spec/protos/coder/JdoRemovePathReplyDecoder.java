package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoRemovePathReply;
import com.aliyun.jindodata.api.spec.protos.JdoRemovePathReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes a JdoRemovePathReply from the ByteBuffer held by a JdoNativeResult.
 */
public class JdoRemovePathReplyDecoder extends AbstractJdoProtoDecoder<JdoRemovePathReply> {
    public JdoRemovePathReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoRemovePathReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // get() throws for a native error; on success the payload is the reply buffer.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoRemovePathReply doDecode() throws JdoException {
        JdoRemovePathReplyProto proto = JdoRemovePathReplyProto.getRootAsJdoRemovePathReplyProto(codeBuffer);
        return proto.unpack();
    }
}
