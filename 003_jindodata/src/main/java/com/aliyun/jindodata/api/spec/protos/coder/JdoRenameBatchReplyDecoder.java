/*
 * Decodes a JdoRenameBatchReply from the ByteBuffer carried by a JdoNativeResult. decode loads
 * that buffer into codeBuffer and calls doDecode, which reads the FlatBuffer root and unpacks it
 * into the reply.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoRenameBatchReply;
import com.aliyun.jindodata.api.spec.protos.JdoRenameBatchReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoRenameBatchReplyDecoder extends AbstractJdoProtoDecoder<JdoRenameBatchReply> {

    public JdoRenameBatchReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoRenameBatchReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // Casts the payload, which throws ClassCastException for any type other than ByteBuffer.
        // doDecode reads this field afterwards.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoRenameBatchReply doDecode() throws JdoException {
        // Reads the root table starting from codeBuffer as decode left it.
        JdoRenameBatchReplyProto proto = JdoRenameBatchReplyProto.getRootAsJdoRenameBatchReplyProto(codeBuffer);
        return proto.unpack();
    }
}
