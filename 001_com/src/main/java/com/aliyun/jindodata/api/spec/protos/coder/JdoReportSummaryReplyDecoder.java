/*
 * Turns a native result holding FlatBuffers bytes into a JdoReportSummaryReply. decode pulls the
 * buffer out of the result into the inherited codeBuffer field, then hands off to doDecode, which
 * reads that field. doDecode depends on decode running first.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoReportSummaryReply;
import com.aliyun.jindodata.api.spec.protos.JdoReportSummaryReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoReportSummaryReplyDecoder extends AbstractJdoProtoDecoder<JdoReportSummaryReply> {
    public JdoReportSummaryReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoReportSummaryReply decode() throws JdoException, IOException {
        // A null result is rejected at once with a named NullPointerException instead of failing
        // on the get call below.
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // The payload must be a ByteBuffer; anything else throws ClassCastException before any
        // decoding starts.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoReportSummaryReply doDecode() throws JdoException {
        // The root table is read from codeBuffer as set by decode, and unpack then copies it into
        // a standalone reply object.
        JdoReportSummaryReplyProto jdoReportSummaryReplyProto =
                JdoReportSummaryReplyProto.getRootAsJdoReportSummaryReplyProto(codeBuffer);
        JdoReportSummaryReply jdoReportSummaryReply = jdoReportSummaryReplyProto.unpack();
        return jdoReportSummaryReply;
    }
}
