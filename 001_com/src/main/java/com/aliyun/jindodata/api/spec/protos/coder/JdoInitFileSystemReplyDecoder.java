package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoInitFileSystemReply;
import com.aliyun.jindodata.api.spec.protos.JdoInitFileSystemReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes a JdoInitFileSystemReply from the ByteBuffer held by a JdoNativeResult.
 */
public class JdoInitFileSystemReplyDecoder extends AbstractJdoProtoDecoder<JdoInitFileSystemReply> {
    public JdoInitFileSystemReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoInitFileSystemReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // get() throws for a native error; on success the payload is the reply buffer.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoInitFileSystemReply doDecode() throws JdoException {
        JdoInitFileSystemReplyProto proto = JdoInitFileSystemReplyProto.getRootAsJdoInitFileSystemReplyProto(codeBuffer);
        return proto.unpack();
    }
}
