package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoRenamePathReply;
import com.aliyun.jindodata.api.spec.protos.JdoRenamePathReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes a JdoRenamePathReply from the ByteBuffer held by a JdoNativeResult.
 */
public class JdoRenamePathReplyDecoder extends AbstractJdoProtoDecoder<JdoRenamePathReply> {
    public JdoRenamePathReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoRenamePathReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // get() throws for a native error; on success the payload is the reply buffer.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoRenamePathReply doDecode() throws JdoException {
        JdoRenamePathReplyProto proto = JdoRenamePathReplyProto.getRootAsJdoRenamePathReplyProto(codeBuffer);
        return proto.unpack();
    }
}
