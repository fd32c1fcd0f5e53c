/*
 * Decodes the generic object reply: decode loads the native result's ByteBuffer into codeBuffer,
 * then doDecode reads the flatbuffer root from it and unpacks a JdoObjGenericReply.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoObjGenericReply;
import com.aliyun.jindodata.api.spec.protos.JdoObjGenericReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoObjGenericReplyDecoder extends AbstractJdoProtoDecoder<JdoObjGenericReply> {
    public JdoObjGenericReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoObjGenericReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }

        // The cast fails with ClassCastException unless get() returns a ByteBuffer; doDecode
        // depends on codeBuffer being assigned here.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoObjGenericReply doDecode() throws JdoException {
        JdoObjGenericReplyProto proto =
                JdoObjGenericReplyProto.getRootAsJdoObjGenericReplyProto(codeBuffer);
        // unpack builds the JdoObjGenericReply that decode returns from the fields of the
        // flatbuffer view.
        return proto.unpack();
    }
}
