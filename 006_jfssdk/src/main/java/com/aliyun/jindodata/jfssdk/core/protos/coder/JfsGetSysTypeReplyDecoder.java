/*
 * Reads a JfsGetSysTypeReply from a native result. decode checks for null and copies the result's
 * ByteBuffer into the inherited codeBuffer, and doDecode reads the root reply from that buffer and
 * unpacks it.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetSysTypeReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetSysTypeReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsGetSysTypeReplyDecoder extends AbstractJdoProtoDecoder<JfsGetSysTypeReply> {

    public JfsGetSysTypeReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JfsGetSysTypeReply decode() throws JdoException, IOException {
        // Null input fails fast with a NullPointerException.
        if (result == null) {
            throw new NullPointerException("result is null");
        }

        // A value that is not a ByteBuffer makes this cast throw. doDecode reads only codeBuffer,
        // so it must be set first.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JfsGetSysTypeReply doDecode() throws JdoException {
        JfsGetSysTypeReplyProto jstatReplyProto = JfsGetSysTypeReplyProto.getRootAsJfsGetSysTypeReplyProto(codeBuffer);
        return jstatReplyProto.unpack();
    }
}
