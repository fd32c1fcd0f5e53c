/*
 * Turns a JdoNativeResult into a JfsGetFileStatusExtReply: decode checks the result and loads its
 * ByteBuffer into codeBuffer, and doDecode reads that buffer as a JfsGetFileStatusExtReplyProto
 * root table and unpacks it.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetFileStatusExtReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetFileStatusExtReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsGetFileStatusExtReplyDecoder
    extends AbstractJdoProtoDecoder<JfsGetFileStatusExtReply> {

    public JfsGetFileStatusExtReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    protected JfsGetFileStatusExtReply doDecode() throws JdoException {
        final JfsGetFileStatusExtReplyProto proto = JfsGetFileStatusExtReplyProto
            .getRootAsJfsGetFileStatusExtReplyProto(codeBuffer);
        return proto.unpack();
    }

    @Override
    public final JfsGetFileStatusExtReply decode() throws JdoException, IOException {
        if (result == null) throw new NullPointerException("result is null");
        // result.get() must return a ByteBuffer, otherwise this cast throws ClassCastException
        // before decoding starts.
        this.codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }
}
