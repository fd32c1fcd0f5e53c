/*
 * Turns a native call result into a JdoCacheReply. decode checks the result and stores its
 * ByteBuffer in the inherited codeBuffer; doDecode then reads that buffer's root table and unpacks
 * it, so it needs codeBuffer set first.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoCacheReply;
import com.aliyun.jindodata.api.spec.protos.JdoCacheReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoCacheReplyDecoder extends AbstractJdoProtoDecoder<JdoCacheReply> {

    public JdoCacheReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoCacheReply decode() throws JdoException, IOException {
        // A null result throws NullPointerException before any buffer is read.
        if (null == result) {
            throw new NullPointerException("result is null");
        }
        // The payload must be a ByteBuffer; any other type fails here with ClassCastException.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoCacheReply doDecode() throws JdoException {
        JdoCacheReplyProto proto = JdoCacheReplyProto.getRootAsJdoCacheReplyProto(codeBuffer);
        return proto.unpack();
    }
}
