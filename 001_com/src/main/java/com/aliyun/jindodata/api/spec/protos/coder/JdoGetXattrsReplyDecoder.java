/*
 * Decodes a JdoGetXattrsReply from a native call result: decode assigns the result's ByteBuffer to
 * codeBuffer, and doDecode reads it as a JdoGetXattrsReplyProto root and unpacks it.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetXattrsReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetXattrsReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoGetXattrsReplyDecoder extends AbstractJdoProtoDecoder<JdoGetXattrsReply> {

    public JdoGetXattrsReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoGetXattrsReply decode() throws JdoException, IOException {
        if (null == result) {
            throw new NullPointerException("result is null");
        }
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    /**
     * This method reads only codeBuffer, so decode has to assign that field before calling it.
     */
    @Override
    protected JdoGetXattrsReply doDecode() throws JdoException {
        JdoGetXattrsReplyProto proto = JdoGetXattrsReplyProto.getRootAsJdoGetXattrsReplyProto(codeBuffer);
        return proto.unpack();
    }
}
