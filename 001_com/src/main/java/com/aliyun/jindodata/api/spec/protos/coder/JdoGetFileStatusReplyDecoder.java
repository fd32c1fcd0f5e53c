/*
 * Decodes a JdoGetFileStatusReply from a native call result: decode stores the result's ByteBuffer
 * in codeBuffer, then doDecode reads it as a JdoGetFileStatusReplyProto root and unpacks the
 * reply.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileStatusReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileStatusReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoGetFileStatusReplyDecoder extends AbstractJdoProtoDecoder<JdoGetFileStatusReply> {

    public JdoGetFileStatusReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    /**
     * Final so the null check and the buffer assignment always come before parsing; subclasses may
     * override only doDecode.
     */
    @Override
    public final JdoGetFileStatusReply decode() throws JdoException, IOException {
        if (null == result) {
            throw new NullPointerException("result is null");
        }
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoGetFileStatusReply doDecode() throws JdoException {
        JdoGetFileStatusReplyProto proto = JdoGetFileStatusReplyProto.getRootAsJdoGetFileStatusReplyProto(codeBuffer);
        return proto.unpack();
    }
}
