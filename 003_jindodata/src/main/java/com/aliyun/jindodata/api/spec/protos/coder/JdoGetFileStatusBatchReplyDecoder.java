/*
 * Decodes a JdoGetFileStatusBatchReply from a JdoNativeResult whose payload is a ByteBuffer.
 * decode stores the buffer in codeBuffer and then calls doDecode, which reads the FlatBuffer root
 * and unpacks it.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileStatusBatchReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileStatusBatchReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoGetFileStatusBatchReplyDecoder extends AbstractJdoProtoDecoder<JdoGetFileStatusBatchReply> {
    public JdoGetFileStatusBatchReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoGetFileStatusBatchReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // The cast requires the payload to be a ByteBuffer; any other type throws
        // ClassCastException.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoGetFileStatusBatchReply doDecode() throws JdoException {
        // Reads the root table starting from codeBuffer, so it relies on decode having set that
        // field first.
        JdoGetFileStatusBatchReplyProto proto =
                JdoGetFileStatusBatchReplyProto.getRootAsJdoGetFileStatusBatchReplyProto(codeBuffer);
        return proto.unpack();
    }
}
