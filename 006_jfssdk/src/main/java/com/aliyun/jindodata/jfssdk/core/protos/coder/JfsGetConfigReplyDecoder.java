/*
 * Converts a JdoNativeResult into a JfsGetConfigReply in two steps: decode stores the result's
 * ByteBuffer in the inherited codeBuffer field, then doDecode reads that buffer as a
 * JfsGetConfigReplyProto root table and unpacks it.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetConfigReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetConfigReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsGetConfigReplyDecoder
    extends AbstractJdoProtoDecoder<JfsGetConfigReply> {

    public JfsGetConfigReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    protected JfsGetConfigReply doDecode() throws JdoException {
        final JfsGetConfigReplyProto proto = JfsGetConfigReplyProto
            .getRootAsJfsGetConfigReplyProto(codeBuffer);
        return proto.unpack();
    }

    @Override
    public final JfsGetConfigReply decode() throws JdoException, IOException {
        if (result == null) throw new NullPointerException("result is null");
        // result.get() must yield a ByteBuffer, or the cast throws ClassCastException; doDecode
        // reads this field and takes no argument, so it is set first.
        this.codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }
}
