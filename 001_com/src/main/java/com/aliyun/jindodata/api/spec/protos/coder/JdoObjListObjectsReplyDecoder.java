/*
 * Converts a native result into a JdoObjListObjectsReply: decode captures the result's ByteBuffer
 * in codeBuffer, and doDecode reads the flatbuffer root from that field and unpacks the reply.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoObjListObjectsReply;
import com.aliyun.jindodata.api.spec.protos.JdoObjListObjectsReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoObjListObjectsReplyDecoder extends AbstractJdoProtoDecoder<JdoObjListObjectsReply> {
    public JdoObjListObjectsReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoObjListObjectsReply decode() throws JdoException, IOException {
        // Decoding needs a result, so a null one ends here with a NullPointerException.
        if (result == null) {
            throw new NullPointerException("result is null");
        }

        // The result must hold a ByteBuffer; codeBuffer is the only input doDecode reads, so it is
        // set first.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoObjListObjectsReply doDecode() throws JdoException {
        JdoObjListObjectsReplyProto proto =
                JdoObjListObjectsReplyProto.getRootAsJdoObjListObjectsReplyProto(codeBuffer);
        return proto.unpack();
    }
}
