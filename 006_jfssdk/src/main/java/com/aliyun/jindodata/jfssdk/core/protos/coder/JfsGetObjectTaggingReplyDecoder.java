/*
 * Decodes a JfsGetObjectTaggingReply from a JdoNativeResult. decode checks the result, stores its
 * ByteBuffer in the shared codeBuffer field, and hands off to doDecode, which reads the root reply
 * from that field and unpacks it.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetObjectTaggingReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetObjectTaggingReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsGetObjectTaggingReplyDecoder extends AbstractJdoProtoDecoder<JfsGetObjectTaggingReply> {

    public JfsGetObjectTaggingReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JfsGetObjectTaggingReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }

        // The value from result.get() must be a ByteBuffer, or the cast throws. Setting codeBuffer
        // here is what gives doDecode its input.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JfsGetObjectTaggingReply doDecode() throws JdoException {
        JfsGetObjectTaggingReplyProto jstatReplyProto = JfsGetObjectTaggingReplyProto.getRootAsJfsGetObjectTaggingReplyProto(codeBuffer);
        return jstatReplyProto.unpack();
    }
}
