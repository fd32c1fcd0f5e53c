/*
 * Converts a native result into a JdoObjDeleteObjectsReply in two steps: decode captures the
 * result's ByteBuffer in codeBuffer, and doDecode reads the flatbuffer root from that field and
 * builds the reply object.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoObjDeleteObjectsReply;
import com.aliyun.jindodata.api.spec.protos.JdoObjDeleteObjectsReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoObjDeleteObjectsReplyDecoder extends AbstractJdoProtoDecoder<JdoObjDeleteObjectsReply> {
    public JdoObjDeleteObjectsReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoObjDeleteObjectsReply decode() throws JdoException, IOException {
        // Guard against a null result; the error is a NullPointerException rather than a
        // JdoException.
        if (result == null) {
            throw new NullPointerException("result is null");
        }

        // get() must return a ByteBuffer or the cast fails with ClassCastException.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoObjDeleteObjectsReply doDecode() throws JdoException {
        // Reading the root only works once decode has set codeBuffer above.
        JdoObjDeleteObjectsReplyProto proto =
                JdoObjDeleteObjectsReplyProto.getRootAsJdoObjDeleteObjectsReplyProto(codeBuffer);
        return proto.unpack();
    }
}
