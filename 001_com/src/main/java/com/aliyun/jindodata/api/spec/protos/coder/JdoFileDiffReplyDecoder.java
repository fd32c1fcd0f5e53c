/*
 * Turns a native call result into a JdoFileDiffReply. decode checks the result and stores its
 * ByteBuffer in the inherited codeBuffer; doDecode then reads that buffer's root table and unpacks
 * it, so it depends on codeBuffer being set first.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoFileDiffReply;
import com.aliyun.jindodata.api.spec.protos.JdoFileDiffReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoFileDiffReplyDecoder extends AbstractJdoProtoDecoder<JdoFileDiffReply> {

    public JdoFileDiffReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoFileDiffReply decode() throws JdoException, IOException {
        // A null result throws NullPointerException before any buffer is read.
        if (null == result) {
            throw new NullPointerException("result is null");
        }
        // The payload must be a ByteBuffer; any other type fails here with ClassCastException.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoFileDiffReply doDecode() throws JdoException {
        JdoFileDiffReplyProto proto = JdoFileDiffReplyProto.getRootAsJdoFileDiffReplyProto(codeBuffer);
        return proto.unpack();
    }
}
