/*
 * Decodes a JdoFinalizeFileReply from a native call result: decode stores the result's ByteBuffer
 * in codeBuffer, and doDecode reads it as a JdoFinalizeFileReplyProto root and unpacks the reply.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoFinalizeFileReply;
import com.aliyun.jindodata.api.spec.protos.JdoFinalizeFileReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoFinalizeFileReplyDecoder extends AbstractJdoProtoDecoder<JdoFinalizeFileReply> {

    public JdoFinalizeFileReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoFinalizeFileReply decode() throws JdoException, IOException {
        // A null result fails at once with a named NullPointerException, before any buffer is read
        // or assigned.
        if (null == result) {
            throw new NullPointerException("result is null");
        }
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoFinalizeFileReply doDecode() throws JdoException {
        JdoFinalizeFileReplyProto proto = JdoFinalizeFileReplyProto.getRootAsJdoFinalizeFileReplyProto(codeBuffer);
        return proto.unpack();
    }
}
