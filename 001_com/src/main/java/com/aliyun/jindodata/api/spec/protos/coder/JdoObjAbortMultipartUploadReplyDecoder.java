/*
 * Reconstructs a JdoObjAbortMultipartUploadReply from the FlatBuffer bytes a JdoNativeResult
 * carries. decode stores the payload in the inherited codeBuffer field and only then calls
 * doDecode, which reads the root table from that field, so codeBuffer must be set before doDecode
 * runs.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoObjAbortMultipartUploadReply;
import com.aliyun.jindodata.api.spec.protos.JdoObjAbortMultipartUploadReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoObjAbortMultipartUploadReplyDecoder extends AbstractJdoProtoDecoder<JdoObjAbortMultipartUploadReply> {

    public JdoObjAbortMultipartUploadReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoObjAbortMultipartUploadReply decode() throws JdoException, IOException {
        // A null result fails here with an explicit NullPointerException before any decoding
        // starts.
        if (result == null) throw new NullPointerException("result is null");
        // get buffer and decode
        codeBuffer = (ByteBuffer) (result.get());
        return doDecode();
    }

    @Override
    protected JdoObjAbortMultipartUploadReply doDecode() throws JdoException {
        // The buffer is read as a finished FlatBuffer rooted at this table, and unpack copies its
        // fields into the reply object.
        JdoObjAbortMultipartUploadReplyProto proto = JdoObjAbortMultipartUploadReplyProto.getRootAsJdoObjAbortMultipartUploadReplyProto(codeBuffer);
        return proto.unpack();
    }
}
