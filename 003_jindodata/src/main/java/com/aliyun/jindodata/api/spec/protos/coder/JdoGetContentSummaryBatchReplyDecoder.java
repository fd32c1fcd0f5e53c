/*
 * Decodes a JdoGetContentSummaryBatchReply from the ByteBuffer that a JdoNativeResult holds.
 * decode loads that buffer into the shared codeBuffer field. doDecode, which depends on that field
 * being set, reads the FlatBuffer root and unpacks it into the reply.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetContentSummaryBatchReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetContentSummaryBatchReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoGetContentSummaryBatchReplyDecoder extends AbstractJdoProtoDecoder<JdoGetContentSummaryBatchReply> {
    public JdoGetContentSummaryBatchReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoGetContentSummaryBatchReply decode() throws JdoException, IOException {
        // A null result fails fast with a NullPointerException that names it, before any buffer is
        // touched.
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // This is a cast, not a conversion: a non-ByteBuffer payload throws ClassCastException
        // here.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoGetContentSummaryBatchReply doDecode() throws JdoException {
        // The root table is read from codeBuffer as decode left it and is then unpacked into a
        // JdoGetContentSummaryBatchReply.
        JdoGetContentSummaryBatchReplyProto proto =
                JdoGetContentSummaryBatchReplyProto.getRootAsJdoGetContentSummaryBatchReplyProto(codeBuffer);
        return proto.unpack();
    }
}
