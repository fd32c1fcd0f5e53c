/*
 * Builds a JfsGetLinkTargetReply from a JdoNativeResult: decode stores the result's ByteBuffer in
 * the inherited codeBuffer field, and doDecode reads that buffer as a JfsGetLinkTargetReplyProto
 * root table and unpacks it.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetLinkTargetReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetLinkTargetReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsGetLinkTargetReplyDecoder
    extends AbstractJdoProtoDecoder<JfsGetLinkTargetReply> {

    public JfsGetLinkTargetReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    protected JfsGetLinkTargetReply doDecode() throws JdoException {
        final JfsGetLinkTargetReplyProto proto = JfsGetLinkTargetReplyProto
            .getRootAsJfsGetLinkTargetReplyProto(codeBuffer);
        return proto.unpack();
    }

    @Override
    public final JfsGetLinkTargetReply decode() throws JdoException, IOException {
        if (result == null) throw new NullPointerException("result is null");
        // result.get() must yield a ByteBuffer, or this cast fails with ClassCastException;
        // doDecode reads the field set here.
        this.codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }
}
