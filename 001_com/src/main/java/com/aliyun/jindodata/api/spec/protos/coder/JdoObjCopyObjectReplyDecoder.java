/*
 * Rebuilds a JdoObjCopyObjectReply from the FlatBuffer bytes of a JdoNativeResult. decode places
 * the payload in the inherited codeBuffer field and then delegates to doDecode, which reads the
 * root table from that field, so the order of these two steps matters.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoObjCopyObjectReply;
import com.aliyun.jindodata.api.spec.protos.JdoObjCopyObjectReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoObjCopyObjectReplyDecoder extends AbstractJdoProtoDecoder<JdoObjCopyObjectReply> {

    public JdoObjCopyObjectReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoObjCopyObjectReply decode() throws JdoException, IOException {
        // A null result fails here with a named NullPointerException before any buffer is read.
        if (result == null) throw new NullPointerException("result is null");
        // get buffer and decode
        codeBuffer = (ByteBuffer) (result.get());
        return doDecode();
    }

    @Override
    protected JdoObjCopyObjectReply doDecode() throws JdoException {
        // The root table is read from codeBuffer and unpack copies its fields into a
        // JdoObjCopyObjectReply.
        JdoObjCopyObjectReplyProto proto = JdoObjCopyObjectReplyProto.getRootAsJdoObjCopyObjectReplyProto(codeBuffer);
        return proto.unpack();
    }
}
