package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoSnapshotDiffReportReply;
import com.aliyun.jindodata.api.spec.protos.JdoSnapshotDiffReportReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes a JdoSnapshotDiffReportReply from the ByteBuffer held by a JdoNativeResult.
 */
public class JdoSnapshotDiffReportReplyDecoder extends AbstractJdoProtoDecoder<JdoSnapshotDiffReportReply> {
    public JdoSnapshotDiffReportReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoSnapshotDiffReportReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // get() throws for a native error; on success the payload is the reply buffer.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoSnapshotDiffReportReply doDecode() throws JdoException {
        JdoSnapshotDiffReportReplyProto proto = JdoSnapshotDiffReportReplyProto.getRootAsJdoSnapshotDiffReportReplyProto(codeBuffer);
        return proto.unpack();
    }
}
