/*
 * Builds a JfsGetStoragePolicyReply from a native call result. decode moves the result's
 * ByteBuffer into the shared codeBuffer field, and doDecode reads the root reply from that field
 * and unpacks it.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetStoragePolicyReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetStoragePolicyReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsGetStoragePolicyReplyDecoder extends AbstractJdoProtoDecoder<JfsGetStoragePolicyReply> {

    public JfsGetStoragePolicyReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JfsGetStoragePolicyReply decode() throws JdoException, IOException {
        // A missing result stops decoding at once with a NullPointerException.
        if (result == null) {
            throw new NullPointerException("result is null");
        }

        // The cast throws if get() does not hold a ByteBuffer. doDecode reads codeBuffer, so it
        // must be set here first.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JfsGetStoragePolicyReply doDecode() throws JdoException {
        JfsGetStoragePolicyReplyProto jstatReplyProto = JfsGetStoragePolicyReplyProto.getRootAsJfsGetStoragePolicyReplyProto(codeBuffer);
        return jstatReplyProto.unpack();
    }
}
