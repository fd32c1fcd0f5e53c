/*
 * Decodes a native result into an extended list-status reply. decode checks the result and places
 * its ByteBuffer in codeBuffer, and doDecode reads the root table from that field and unpacks it
 * into the returned reply.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsListStatusExtReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsListStatusExtReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsListStatusExtReplyDecoder extends AbstractJdoProtoDecoder<JfsListStatusExtReply> {

    public JfsListStatusExtReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JfsListStatusExtReply decode() throws JdoException, IOException {
        if (null == result) {
            throw new NullPointerException("result is null");
        }
        // This assignment must precede doDecode, whose only input is codeBuffer. A non-ByteBuffer
        // payload throws ClassCastException here.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JfsListStatusExtReply doDecode() throws JdoException {
        JfsListStatusExtReplyProto replyProto =
                JfsListStatusExtReplyProto.getRootAsJfsListStatusExtReplyProto(codeBuffer);
        return replyProto.unpack();
    }
}
