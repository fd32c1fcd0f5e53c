/*
 * Decodes the reply to a part-copy upload: decode takes the ByteBuffer from the JdoNativeResult
 * into codeBuffer, and doDecode reads the flatbuffer root from that buffer and unpacks a
 * JdoObjUploadPartCopyReply.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoObjUploadPartCopyReply;
import com.aliyun.jindodata.api.spec.protos.JdoObjUploadPartCopyReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoObjUploadPartCopyReplyDecoder extends AbstractJdoProtoDecoder<JdoObjUploadPartCopyReply> {
    public JdoObjUploadPartCopyReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoObjUploadPartCopyReply decode() throws JdoException, IOException {
        // A null result is rejected with a NullPointerException.
        if (result == null) {
            throw new NullPointerException("result is null");
        }

        // This throws ClassCastException unless get() returns a ByteBuffer; the assignment must
        // come before doDecode, which reads only codeBuffer.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoObjUploadPartCopyReply doDecode() throws JdoException {
        // The root is located from codeBuffer's current position, so the buffer's position must
        // mark the start of the reply.
        JdoObjUploadPartCopyReplyProto proto =
                JdoObjUploadPartCopyReplyProto.getRootAsJdoObjUploadPartCopyReplyProto(codeBuffer);
        return proto.unpack();
    }
}
