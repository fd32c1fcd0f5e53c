/*
 * Converts a native result into a job-progress reply. decode stores the result's ByteBuffer in the
 * inherited codeBuffer, then doDecode interprets that buffer as the root table and unpacks it into
 * the returned object.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsJobProgressReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsJobProgressReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsJobProgressReplyDecoder extends AbstractJdoProtoDecoder<JfsJobProgressReply> {

    public JfsJobProgressReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JfsJobProgressReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // doDecode reads only codeBuffer, so it must be set here before the call below.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JfsJobProgressReply doDecode() throws JdoException {
        // getRoot reads the table from the buffer's current position, and unpack copies the fields
        // into a standalone reply.
        JfsJobProgressReplyProto replyProto = JfsJobProgressReplyProto.getRootAsJfsJobProgressReplyProto(codeBuffer);
        return replyProto.unpack();
    }

}
