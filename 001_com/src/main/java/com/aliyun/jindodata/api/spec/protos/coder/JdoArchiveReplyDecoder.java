/*
 * Turns a native call result into a JdoArchiveReply. decode checks the result and stores its
 * ByteBuffer in the inherited codeBuffer; doDecode then reads that buffer's root table and unpacks
 * it, so it depends on codeBuffer being set first.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoArchiveReply;
import com.aliyun.jindodata.api.spec.protos.JdoArchiveReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoArchiveReplyDecoder extends AbstractJdoProtoDecoder<JdoArchiveReply> {

    public JdoArchiveReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoArchiveReply decode() throws JdoException, IOException {
        // A null result throws NullPointerException before any buffer is read.
        if (null == result) {
            throw new NullPointerException("result is null");
        }
        // The payload must be a ByteBuffer; any other type fails here with ClassCastException.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoArchiveReply doDecode() throws JdoException {
        JdoArchiveReplyProto proto = JdoArchiveReplyProto.getRootAsJdoArchiveReplyProto(codeBuffer);
        return proto.unpack();
    }
}
