/*
 * Turns a native call result into a JdoBasicMetricsReply. decode checks the result and stores its
 * ByteBuffer in the inherited codeBuffer; doDecode then reads that buffer's root table and unpacks
 * it, so it relies on codeBuffer being set first.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoBasicMetricsReply;
import com.aliyun.jindodata.api.spec.protos.JdoBasicMetricsReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoBasicMetricsReplyDecoder extends AbstractJdoProtoDecoder<JdoBasicMetricsReply> {

    public JdoBasicMetricsReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoBasicMetricsReply decode() throws JdoException, IOException {
        // A null result throws NullPointerException before any buffer is touched.
        if (null == result) {
            throw new NullPointerException("result is null");
        }
        // The payload must be a ByteBuffer; any other type fails here with ClassCastException.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoBasicMetricsReply doDecode() throws JdoException {
        JdoBasicMetricsReplyProto proto = JdoBasicMetricsReplyProto.getRootAsJdoBasicMetricsReplyProto(codeBuffer);
        return proto.unpack();
    }
}
