/*
 * Decodes a JdoRemoveBatchReply from the ByteBuffer payload of a JdoNativeResult. decode fills the
 * inherited codeBuffer field and then delegates to doDecode, which reads the FlatBuffer root and
 * unpacks it.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoRemoveBatchReply;
import com.aliyun.jindodata.api.spec.protos.JdoRemoveBatchReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoRemoveBatchReplyDecoder extends AbstractJdoProtoDecoder<JdoRemoveBatchReply> {

    public JdoRemoveBatchReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoRemoveBatchReply decode() throws JdoException, IOException {
        if (result == null) {
            // A null result fails fast with a NullPointerException that names it.
            throw new NullPointerException("result is null");
        }
        // The payload must be a ByteBuffer, or the cast throws ClassCastException. doDecode
        // depends on this field being set.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoRemoveBatchReply doDecode() throws JdoException {
        // Reads the root table from codeBuffer as decode set it.
        JdoRemoveBatchReplyProto proto = JdoRemoveBatchReplyProto.getRootAsJdoRemoveBatchReplyProto(codeBuffer);
        return proto.unpack();
    }
}
