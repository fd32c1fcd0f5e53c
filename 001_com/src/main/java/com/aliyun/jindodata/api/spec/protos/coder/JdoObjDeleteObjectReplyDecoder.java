/*
 * Decodes a delete-object reply: decode moves the ByteBuffer out of the JdoNativeResult into the
 * shared codeBuffer field and hands off to doDecode, which maps the buffer onto the flatbuffer
 * root and unpacks it.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoObjDeleteObjectReply;
import com.aliyun.jindodata.api.spec.protos.JdoObjDeleteObjectReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoObjDeleteObjectReplyDecoder extends AbstractJdoProtoDecoder<JdoObjDeleteObjectReply> {
    public JdoObjDeleteObjectReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoObjDeleteObjectReply decode() throws JdoException, IOException {
        // A null result is rejected up front with a NullPointerException.
        if (result == null) {
            throw new NullPointerException("result is null");
        }

        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoObjDeleteObjectReply doDecode() throws JdoException {
        // The root offset is read at codeBuffer's current position, so the buffer's position must
        // still mark the start of the encoded reply.
        JdoObjDeleteObjectReplyProto proto =
                JdoObjDeleteObjectReplyProto.getRootAsJdoObjDeleteObjectReplyProto(codeBuffer);
        return proto.unpack();
    }
}
