/*
 * Decodes a JdoGetFileChecksumReply from a native call result: decode assigns the result's
 * ByteBuffer to codeBuffer, then doDecode reads it as a JdoGetFileChecksumReplyProto root and
 * unpacks it.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileChecksumReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileChecksumReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoGetFileChecksumReplyDecoder extends AbstractJdoProtoDecoder<JdoGetFileChecksumReply> {

    public JdoGetFileChecksumReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoGetFileChecksumReply decode() throws JdoException, IOException {
        // Checking for null here gives a clear message instead of a failure deeper inside get().
        if (null == result) {
            throw new NullPointerException("result is null");
        }
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoGetFileChecksumReply doDecode() throws JdoException {
        JdoGetFileChecksumReplyProto proto = JdoGetFileChecksumReplyProto.getRootAsJdoGetFileChecksumReplyProto(codeBuffer);
        return proto.unpack();
    }
}
