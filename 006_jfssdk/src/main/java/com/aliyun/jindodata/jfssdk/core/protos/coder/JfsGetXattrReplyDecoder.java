/*
 * Decodes a JfsGetXattrReply from a JdoNativeResult. decode stores the result's ByteBuffer in
 * codeBuffer, and doDecode reads the root reply from that field and unpacks it.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetXattrReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetXattrReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsGetXattrReplyDecoder extends AbstractJdoProtoDecoder<JfsGetXattrReply> {

    public JfsGetXattrReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JfsGetXattrReply decode() throws JdoException, IOException {
        // A null result is refused here with a NullPointerException, before any read.
        if (result == null) {
            throw new NullPointerException("result is null");
        }

        // The cast throws unless get() holds a ByteBuffer. doDecode relies on codeBuffer being set
        // here.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JfsGetXattrReply doDecode() throws JdoException {
        JfsGetXattrReplyProto jstatReplyProto = JfsGetXattrReplyProto.getRootAsJfsGetXattrReplyProto(codeBuffer);
        return jstatReplyProto.unpack();
    }
}
