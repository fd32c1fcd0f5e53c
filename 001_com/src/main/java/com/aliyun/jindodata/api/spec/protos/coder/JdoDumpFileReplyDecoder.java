/*
 * Turns a native call result into a JdoDumpFileReply. decode checks the result and stores its
 * ByteBuffer in the inherited codeBuffer; doDecode then reads that buffer's root table and unpacks
 * it, so it depends on codeBuffer being set first.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoDumpFileReply;
import com.aliyun.jindodata.api.spec.protos.JdoDumpFileReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoDumpFileReplyDecoder extends AbstractJdoProtoDecoder<JdoDumpFileReply> {

    public JdoDumpFileReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoDumpFileReply decode() throws JdoException, IOException {
        // A null result throws NullPointerException before any buffer is read.
        if (null == result) {
            throw new NullPointerException("result is null");
        }
        // The payload must be a ByteBuffer; any other type fails here with ClassCastException.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoDumpFileReply doDecode() throws JdoException {
        JdoDumpFileReplyProto proto = JdoDumpFileReplyProto.getRootAsJdoDumpFileReplyProto(codeBuffer);
        return proto.unpack();
    }
}
