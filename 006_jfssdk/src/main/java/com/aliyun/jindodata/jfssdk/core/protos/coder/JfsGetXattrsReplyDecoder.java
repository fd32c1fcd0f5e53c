/*
 * Turns a native result into a JfsGetXattrsReply. decode copies the result's ByteBuffer into the
 * inherited codeBuffer, and doDecode reads the root reply from that buffer and unpacks it.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetXattrsReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetXattrsReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsGetXattrsReplyDecoder extends AbstractJdoProtoDecoder<JfsGetXattrsReply> {

    public JfsGetXattrsReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JfsGetXattrsReply decode() throws JdoException, IOException {
        // Decoding stops here with a NullPointerException when there is no result.
        if (result == null) {
            throw new NullPointerException("result is null");
        }

        // A non-ByteBuffer payload makes this cast throw. doDecode needs codeBuffer set by this
        // line first.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JfsGetXattrsReply doDecode() throws JdoException {
        JfsGetXattrsReplyProto jstatReplyProto = JfsGetXattrsReplyProto.getRootAsJfsGetXattrsReplyProto(codeBuffer);
        return jstatReplyProto.unpack();
    }
}
