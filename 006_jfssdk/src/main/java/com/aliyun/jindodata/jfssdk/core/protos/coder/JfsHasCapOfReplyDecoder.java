/*
 * Decodes a JfsHasCapOfReply from a native result. decode puts the result's ByteBuffer into the
 * inherited codeBuffer, and doDecode reads the root reply from it and unpacks it.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsHasCapOfReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsHasCapOfReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsHasCapOfReplyDecoder extends AbstractJdoProtoDecoder<JfsHasCapOfReply> {

    public JfsHasCapOfReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JfsHasCapOfReply decode() throws JdoException, IOException {
        // When there is no result, decode stops with a NullPointerException before reading
        // anything.
        if (result == null) {
            throw new NullPointerException("result is null");
        }

        // The cast throws for any payload that is not a ByteBuffer. doDecode reads only
        // codeBuffer, so it must be set here first.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JfsHasCapOfReply doDecode() throws JdoException {
        JfsHasCapOfReplyProto jstatReplyProto = JfsHasCapOfReplyProto.getRootAsJfsHasCapOfReplyProto(codeBuffer);
        return jstatReplyProto.unpack();
    }
}
