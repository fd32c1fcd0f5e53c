/*
 * Decodes a JdoNativeResult into a JfsGetFileChecksumReply; decode loads the result's ByteBuffer
 * into codeBuffer, and doDecode reads it as a JfsGetFileChecksumReplyProto root table and unpacks
 * it.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetFileChecksumReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetFileChecksumReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsGetFileChecksumReplyDecoder
    extends AbstractJdoProtoDecoder<JfsGetFileChecksumReply> {

    public JfsGetFileChecksumReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    protected JfsGetFileChecksumReply doDecode() throws JdoException {
        final JfsGetFileChecksumReplyProto proto = JfsGetFileChecksumReplyProto
            .getRootAsJfsGetFileChecksumReplyProto(codeBuffer);
        return proto.unpack();
    }

    @Override
    public final JfsGetFileChecksumReply decode() throws JdoException, IOException {
        if (result == null) throw new NullPointerException("result is null");
        // Set codeBuffer before calling doDecode, which reads this field and takes no argument.
        this.codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }
}
