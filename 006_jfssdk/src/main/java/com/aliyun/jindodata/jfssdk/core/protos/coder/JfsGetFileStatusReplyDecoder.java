/*
 * Decodes a JdoNativeResult into a JfsGetFileStatusReply: decode loads the result's ByteBuffer
 * into the inherited codeBuffer field, then doDecode reads it as a JfsGetFileStatusReplyProto root
 * and unpacks it.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetFileStatusReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetFileStatusReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsGetFileStatusReplyDecoder
    extends AbstractJdoProtoDecoder<JfsGetFileStatusReply> {

    public JfsGetFileStatusReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    protected JfsGetFileStatusReply doDecode() throws JdoException {
        final JfsGetFileStatusReplyProto proto =
            JfsGetFileStatusReplyProto.getRootAsJfsGetFileStatusReplyProto(codeBuffer);
        return proto.unpack();
    }

    @Override
    public final JfsGetFileStatusReply decode() throws JdoException, IOException {
        // A null result is rejected with a NullPointerException naming it, before get() is called.
        if (result == null) throw new NullPointerException("result is null");
        // doDecode reads codeBuffer rather than a parameter, so this assignment must precede it.
        this.codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }
}
