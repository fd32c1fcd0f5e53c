/*
 * Decodes a JfsGetServerDefaultInfoReply from a native result. decode stores the result's
 * ByteBuffer in the inherited codeBuffer, and doDecode reads the root reply from that buffer and
 * unpacks it, so doDecode needs decode to have run first.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetServerDefaultInfoReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetServerDefaultInfoReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsGetServerDefaultInfoReplyDecoder extends AbstractJdoProtoDecoder<JfsGetServerDefaultInfoReply> {

    public JfsGetServerDefaultInfoReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JfsGetServerDefaultInfoReply decode() throws JdoException, IOException {
        // A null result is rejected up front with a NullPointerException and the message "result
        // is null".
        if (result == null) {
            throw new NullPointerException("result is null");
        }

        // The cast fails with ClassCastException for any payload that is not a ByteBuffer.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JfsGetServerDefaultInfoReply doDecode() throws JdoException {
        JfsGetServerDefaultInfoReplyProto jstatReplyProto = JfsGetServerDefaultInfoReplyProto.getRootAsJfsGetServerDefaultInfoReplyProto(codeBuffer);
        return jstatReplyProto.unpack();
    }
}
