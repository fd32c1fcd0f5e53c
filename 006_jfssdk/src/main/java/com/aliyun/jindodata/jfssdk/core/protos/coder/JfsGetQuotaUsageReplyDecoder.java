/*
 * Turns the ByteBuffer held by a native result into a JfsGetQuotaUsageReply. decode sets the
 * inherited codeBuffer from the result, then doDecode reads the reply root from codeBuffer and
 * unpacks it.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetQuotaUsageReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetQuotaUsageReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsGetQuotaUsageReplyDecoder extends AbstractJdoProtoDecoder<JfsGetQuotaUsageReply> {

    public JfsGetQuotaUsageReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JfsGetQuotaUsageReply decode() throws JdoException, IOException {
        // With no result there is nothing to read, so decode stops here with a
        // NullPointerException.
        if (result == null) {
            throw new NullPointerException("result is null");
        }

        // doDecode depends on this field being set first. A non-ByteBuffer value makes the cast
        // throw.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JfsGetQuotaUsageReply doDecode() throws JdoException {
        JfsGetQuotaUsageReplyProto jstatReplyProto = JfsGetQuotaUsageReplyProto.getRootAsJfsGetQuotaUsageReplyProto(codeBuffer);
        return jstatReplyProto.unpack();
    }
}
