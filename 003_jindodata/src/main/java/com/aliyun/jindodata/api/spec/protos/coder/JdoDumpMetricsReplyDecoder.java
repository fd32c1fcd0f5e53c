/*
 * Reads a JdoDumpMetricsReply from the ByteBuffer carried by a JdoNativeResult. decode stores that
 * buffer in the inherited codeBuffer field. doDecode then reads the FlatBuffer root from
 * codeBuffer and unpacks it.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoDumpMetricsReply;
import com.aliyun.jindodata.api.spec.protos.JdoDumpMetricsReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoDumpMetricsReplyDecoder extends AbstractJdoProtoDecoder<JdoDumpMetricsReply> {
    public JdoDumpMetricsReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoDumpMetricsReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // The payload is cast to ByteBuffer, so a payload of any other type fails here with a
        // ClassCastException. doDecode reads this field, so it must be set first.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoDumpMetricsReply doDecode() throws JdoException {
        JdoDumpMetricsReplyProto proto =
                JdoDumpMetricsReplyProto.getRootAsJdoDumpMetricsReplyProto(codeBuffer);
        return proto.unpack();
    }
}
