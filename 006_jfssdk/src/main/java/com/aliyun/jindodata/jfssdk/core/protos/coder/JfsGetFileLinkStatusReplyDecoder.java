/*
 * Produces a JfsGetFileLinkStatusReply from a JdoNativeResult: decode rejects a null result and
 * stores its ByteBuffer in the inherited codeBuffer field. doDecode then wraps that buffer as a
 * JfsGetFileLinkStatusReplyProto root and unpacks it.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetFileLinkStatusReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetFileLinkStatusReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsGetFileLinkStatusReplyDecoder
    extends AbstractJdoProtoDecoder<JfsGetFileLinkStatusReply> {

    public JfsGetFileLinkStatusReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    protected JfsGetFileLinkStatusReply doDecode() throws JdoException {
        final JfsGetFileLinkStatusReplyProto proto = JfsGetFileLinkStatusReplyProto
            .getRootAsJfsGetFileLinkStatusReplyProto(codeBuffer);
        return proto.unpack();
    }

    @Override
    public final JfsGetFileLinkStatusReply decode() throws JdoException, IOException {
        if (result == null) throw new NullPointerException("result is null");
        // The cast requires result.get() to hold a ByteBuffer; doDecode then reads it from
        // codeBuffer, so this assignment must come first.
        this.codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }
}
