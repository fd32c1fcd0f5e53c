/*
 * Decodes the reply to starting a multipart upload: decode copies the reference to the native
 * result's ByteBuffer into codeBuffer, then doDecode reads the flatbuffer root from that field and
 * unpacks a JdoObjInitMultipartUploadReply.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoObjInitMultipartUploadReply;
import com.aliyun.jindodata.api.spec.protos.JdoObjInitMultipartUploadReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoObjInitMultipartUploadReplyDecoder extends AbstractJdoProtoDecoder<JdoObjInitMultipartUploadReply> {
    public JdoObjInitMultipartUploadReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoObjInitMultipartUploadReply decode() throws JdoException, IOException {
        // The null check fails fast with a NullPointerException instead of failing inside the
        // cast.
        if (result == null) {
            throw new NullPointerException("result is null");
        }

        // get() must yield a ByteBuffer or this throws ClassCastException; doDecode relies on
        // codeBuffer being set here.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoObjInitMultipartUploadReply doDecode() throws JdoException {
        JdoObjInitMultipartUploadReplyProto proto =
                JdoObjInitMultipartUploadReplyProto.getRootAsJdoObjInitMultipartUploadReplyProto(codeBuffer);
        return proto.unpack();
    }
}
