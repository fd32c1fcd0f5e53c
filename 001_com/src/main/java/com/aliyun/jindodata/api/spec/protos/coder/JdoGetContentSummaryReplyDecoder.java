/*
 * Decodes a JdoGetContentSummaryReply from a native call result: decode places the result's
 * ByteBuffer in codeBuffer, and doDecode reads it as a JdoGetContentSummaryReplyProto root and
 * unpacks it into the reply.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetContentSummaryReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetContentSummaryReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoGetContentSummaryReplyDecoder extends AbstractJdoProtoDecoder<JdoGetContentSummaryReply> {

    public JdoGetContentSummaryReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoGetContentSummaryReply decode() throws JdoException, IOException {
        if (null == result) {
            throw new NullPointerException("result is null");
        }
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    /**
     * Reads only codeBuffer, so it relies on decode having assigned it first; unpack then builds
     * the reply object from the proto view.
     */
    @Override
    protected JdoGetContentSummaryReply doDecode() throws JdoException {
        JdoGetContentSummaryReplyProto proto = JdoGetContentSummaryReplyProto.getRootAsJdoGetContentSummaryReplyProto(codeBuffer);
        return proto.unpack();
    }
}
