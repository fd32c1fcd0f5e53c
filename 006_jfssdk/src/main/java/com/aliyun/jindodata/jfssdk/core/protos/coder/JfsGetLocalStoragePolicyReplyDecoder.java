/*
 * Reads a JfsGetLocalStoragePolicyReply out of a native call result. decode moves the result's
 * ByteBuffer into the inherited codeBuffer field, and doDecode then reads the reply rooted in that
 * buffer and unpacks it.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetLocalStoragePolicyReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetLocalStoragePolicyReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsGetLocalStoragePolicyReplyDecoder extends AbstractJdoProtoDecoder<JfsGetLocalStoragePolicyReply> {

    public JfsGetLocalStoragePolicyReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JfsGetLocalStoragePolicyReply decode() throws JdoException, IOException {
        // A null result fails here with a clear message, not later inside result.get().
        if (result == null) {
            throw new NullPointerException("result is null");
        }

        // The cast throws ClassCastException if get() holds anything other than a ByteBuffer.
        // doDecode reads only codeBuffer, so this assignment must come first.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JfsGetLocalStoragePolicyReply doDecode() throws JdoException {
        JfsGetLocalStoragePolicyReplyProto jstatReplyProto = JfsGetLocalStoragePolicyReplyProto.getRootAsJfsGetLocalStoragePolicyReplyProto(codeBuffer);
        return jstatReplyProto.unpack();
    }
}
