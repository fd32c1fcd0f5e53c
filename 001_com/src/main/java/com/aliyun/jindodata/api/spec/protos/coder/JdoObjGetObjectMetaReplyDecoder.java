/*
 * Reads object metadata from a native result: decode places the result's ByteBuffer in codeBuffer,
 * and doDecode takes the flatbuffer root at that buffer's position and unpacks it into a
 * JdoObjGetObjectMetaReply.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoObjGetObjectMetaReply;
import com.aliyun.jindodata.api.spec.protos.JdoObjGetObjectMetaReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoObjGetObjectMetaReplyDecoder extends AbstractJdoProtoDecoder<JdoObjGetObjectMetaReply> {
    public JdoObjGetObjectMetaReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoObjGetObjectMetaReply decode() throws JdoException, IOException {
        // Without a result there is no buffer to decode, so a NullPointerException is thrown.
        if (result == null) {
            throw new NullPointerException("result is null");
        }

        // codeBuffer is the state shared with doDecode; it must hold a ByteBuffer or this cast
        // throws.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoObjGetObjectMetaReply doDecode() throws JdoException {
        JdoObjGetObjectMetaReplyProto proto =
                JdoObjGetObjectMetaReplyProto.getRootAsJdoObjGetObjectMetaReplyProto(codeBuffer);
        return proto.unpack();
    }
}
