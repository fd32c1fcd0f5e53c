/*
 * Decodes a JdoObjCompleteMultipartUploadReply from the FlatBuffer payload inside a
 * JdoNativeResult. decode is final and puts the payload into the inherited codeBuffer field before
 * calling doDecode, which reads the root table from that field and unpacks it, so the field must
 * be filled first.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoObjCompleteMultipartUploadReply;
import com.aliyun.jindodata.api.spec.protos.JdoObjCompleteMultipartUploadReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoObjCompleteMultipartUploadReplyDecoder extends AbstractJdoProtoDecoder<JdoObjCompleteMultipartUploadReply> {

    public JdoObjCompleteMultipartUploadReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoObjCompleteMultipartUploadReply decode() throws JdoException, IOException {
        // A null result is rejected here with a named NullPointerException.
        if (result == null) throw new NullPointerException("result is null");
        // get buffer and decode
        codeBuffer = (ByteBuffer) (result.get());
        return doDecode();
    }

    @Override
    protected JdoObjCompleteMultipartUploadReply doDecode() throws JdoException {
        // getRootAs reads the table from the buffer's root offset, and unpack turns it into the
        // plain reply.
        JdoObjCompleteMultipartUploadReplyProto proto = JdoObjCompleteMultipartUploadReplyProto.getRootAsJdoObjCompleteMultipartUploadReplyProto(codeBuffer);
        return proto.unpack();
    }
}
