/*
 * Decodes a JdoMountReply from the FlatBuffer payload of a JdoNativeResult. decode first places
 * the payload in the inherited codeBuffer field, and doDecode then reads the root table from that
 * field, so the two steps must run in that order.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoMountReply;
import com.aliyun.jindodata.api.spec.protos.JdoMountReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoMountReplyDecoder extends AbstractJdoProtoDecoder<JdoMountReply> {

    public JdoMountReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoMountReply decode() throws JdoException, IOException {
        // A null result is reported here by name instead of failing later.
        if (result == null) throw new NullPointerException("result is null");
        // get buffer and decode
        codeBuffer = (ByteBuffer) (result.get());
        return doDecode();
    }

    @Override
    protected JdoMountReply doDecode() throws JdoException {
        // The root table is read straight from codeBuffer and unpack copies it into a
        // JdoMountReply.
        JdoMountReplyProto proto = JdoMountReplyProto.getRootAsJdoMountReplyProto(codeBuffer);
        return proto.unpack();
    }
}
