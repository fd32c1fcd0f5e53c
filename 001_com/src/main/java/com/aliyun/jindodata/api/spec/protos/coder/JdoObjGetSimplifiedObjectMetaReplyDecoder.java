/*
 * Decodes a simplified object-metadata reply: decode takes the ByteBuffer from the JdoNativeResult
 * into codeBuffer, then doDecode interprets that buffer as the flatbuffer root and unpacks a
 * JdoObjGetSimplifiedObjectMetaReply.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoObjGetSimplifiedObjectMetaReply;
import com.aliyun.jindodata.api.spec.protos.JdoObjGetSimplifiedObjectMetaReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoObjGetSimplifiedObjectMetaReplyDecoder extends AbstractJdoProtoDecoder<JdoObjGetSimplifiedObjectMetaReply> {
    public JdoObjGetSimplifiedObjectMetaReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoObjGetSimplifiedObjectMetaReply decode() throws JdoException, IOException {
        // A null result stops decoding with a NullPointerException.
        if (result == null) {
            throw new NullPointerException("result is null");
        }

        // Assigning codeBuffer before doDecode is required, since doDecode reads nothing else.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoObjGetSimplifiedObjectMetaReply doDecode() throws JdoException {
        // The root offset is taken at codeBuffer's current position, so that position must mark
        // where the encoded reply begins.
        JdoObjGetSimplifiedObjectMetaReplyProto proto =
                JdoObjGetSimplifiedObjectMetaReplyProto.getRootAsJdoObjGetSimplifiedObjectMetaReplyProto(codeBuffer);
        return proto.unpack();
    }
}
