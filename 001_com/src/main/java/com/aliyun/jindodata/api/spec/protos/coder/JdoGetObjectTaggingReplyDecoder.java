/*
 * Decodes a JdoGetObjectTaggingReply from a native call result: decode takes the result's
 * ByteBuffer into codeBuffer, then doDecode reads it as a JdoGetObjectTaggingReplyProto root and
 * unpacks the reply object.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetObjectTaggingReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetObjectTaggingReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoGetObjectTaggingReplyDecoder extends AbstractJdoProtoDecoder<JdoGetObjectTaggingReply> {

    public JdoGetObjectTaggingReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoGetObjectTaggingReply decode() throws JdoException, IOException {
        // A missing result is rejected with an explicit NullPointerException, so codeBuffer is
        // never touched for null input.
        if (null == result) {
            throw new NullPointerException("result is null");
        }
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoGetObjectTaggingReply doDecode() throws JdoException {
        JdoGetObjectTaggingReplyProto proto = JdoGetObjectTaggingReplyProto.getRootAsJdoGetObjectTaggingReplyProto(codeBuffer);
        return proto.unpack();
    }
}
