/*
 * Decodes a JdoGetSysTypeReply from a native call result: decode sets codeBuffer to the result's
 * ByteBuffer, then doDecode reads it as a JdoGetSysTypeReplyProto root and unpacks it.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetSysTypeReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetSysTypeReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoGetSysTypeReplyDecoder extends AbstractJdoProtoDecoder<JdoGetSysTypeReply> {

    public JdoGetSysTypeReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoGetSysTypeReply decode() throws JdoException, IOException {
        if (null == result) {
            throw new NullPointerException("result is null");
        }
        // If the payload is not a ByteBuffer, this cast throws ClassCastException before any
        // parsing.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoGetSysTypeReply doDecode() throws JdoException {
        JdoGetSysTypeReplyProto proto = JdoGetSysTypeReplyProto.getRootAsJdoGetSysTypeReplyProto(codeBuffer);
        return proto.unpack();
    }
}
