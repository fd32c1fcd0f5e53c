/*
 * Decodes a JdoGetLinkTargetReply from a native call result: decode places the result's ByteBuffer
 * in codeBuffer, and doDecode reads it as a JdoGetLinkTargetReplyProto root and unpacks the reply.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetLinkTargetReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetLinkTargetReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoGetLinkTargetReplyDecoder extends AbstractJdoProtoDecoder<JdoGetLinkTargetReply> {

    public JdoGetLinkTargetReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoGetLinkTargetReply decode() throws JdoException, IOException {
        if (null == result) {
            throw new NullPointerException("result is null");
        }
        // The cast assumes the payload is a ByteBuffer and throws ClassCastException otherwise;
        // doDecode reads the assigned field.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoGetLinkTargetReply doDecode() throws JdoException {
        JdoGetLinkTargetReplyProto proto = JdoGetLinkTargetReplyProto.getRootAsJdoGetLinkTargetReplyProto(codeBuffer);
        return proto.unpack();
    }
}
