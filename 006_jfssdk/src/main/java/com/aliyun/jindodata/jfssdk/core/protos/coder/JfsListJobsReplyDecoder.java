/*
 * Decodes a native result into a list-jobs reply. The final decode checks for null, caches the
 * result's ByteBuffer in codeBuffer, and then calls doDecode, which parses and unpacks the root
 * table.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsListJobsReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsListJobsReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsListJobsReplyDecoder extends AbstractJdoProtoDecoder<JfsListJobsReply> {

    public JfsListJobsReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JfsListJobsReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // The cast throws ClassCastException if the result does not hold a ByteBuffer. The field
        // must be set before doDecode runs.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JfsListJobsReply doDecode() throws JdoException {
        JfsListJobsReplyProto replyProto = JfsListJobsReplyProto.getRootAsJfsListJobsReplyProto(codeBuffer);
        return replyProto.unpack();
    }

}
