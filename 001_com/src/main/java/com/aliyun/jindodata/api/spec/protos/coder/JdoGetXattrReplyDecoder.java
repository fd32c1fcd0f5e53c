/*
 * Decodes a JdoGetXattrReply from a native call result: decode places the result's ByteBuffer in
 * codeBuffer, then doDecode reads it as a JdoGetXattrReplyProto root and unpacks the reply.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetXattrReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetXattrReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoGetXattrReplyDecoder extends AbstractJdoProtoDecoder<JdoGetXattrReply> {

    public JdoGetXattrReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoGetXattrReply decode() throws JdoException, IOException {
        // Null input stops here with a named NullPointerException rather than failing later on
        // get().
        if (null == result) {
            throw new NullPointerException("result is null");
        }
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoGetXattrReply doDecode() throws JdoException {
        JdoGetXattrReplyProto proto = JdoGetXattrReplyProto.getRootAsJdoGetXattrReplyProto(codeBuffer);
        return proto.unpack();
    }
}
