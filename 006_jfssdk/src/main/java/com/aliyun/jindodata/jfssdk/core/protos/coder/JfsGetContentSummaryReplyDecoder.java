/*
 * Produces a JfsGetContentSummaryReply from a JdoNativeResult: decode rejects a null result,
 * stores the result's ByteBuffer in the inherited codeBuffer field, and calls doDecode, which
 * views that buffer as a JfsGetContentSummaryReplyProto root and unpacks it into the reply object.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetContentSummaryReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetContentSummaryReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsGetContentSummaryReplyDecoder
    extends AbstractJdoProtoDecoder<JfsGetContentSummaryReply> {

    public JfsGetContentSummaryReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    protected JfsGetContentSummaryReply doDecode() throws JdoException {
        final JfsGetContentSummaryReplyProto proto = JfsGetContentSummaryReplyProto
            .getRootAsJfsGetContentSummaryReplyProto(codeBuffer);
        return proto.unpack();
    }

    @Override
    public final JfsGetContentSummaryReply decode() throws JdoException, IOException {
        if (result == null) throw new NullPointerException("result is null");
        // Assigning codeBuffer before doDecode is required because doDecode reads the field rather
        // than taking the buffer as an argument.
        this.codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }
}
