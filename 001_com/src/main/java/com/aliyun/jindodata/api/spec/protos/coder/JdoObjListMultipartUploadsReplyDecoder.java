/*
 * Decodes a multipart-upload listing reply: decode stores the native result's ByteBuffer in the
 * inherited codeBuffer field, and doDecode maps that buffer onto the flatbuffer root and unpacks
 * it into a JdoObjListMultipartUploadsReply.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoObjListMultipartUploadsReply;
import com.aliyun.jindodata.api.spec.protos.JdoObjListMultipartUploadsReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoObjListMultipartUploadsReplyDecoder extends AbstractJdoProtoDecoder<JdoObjListMultipartUploadsReply> {
    public JdoObjListMultipartUploadsReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoObjListMultipartUploadsReply decode() throws JdoException, IOException {
        // A null result raises a NullPointerException before decoding starts.
        if (result == null) {
            throw new NullPointerException("result is null");
        }

        // The ByteBuffer cast throws if the result holds another type, and codeBuffer must be
        // assigned before doDecode runs.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoObjListMultipartUploadsReply doDecode() throws JdoException {
        // The root offset is read at codeBuffer's current position.
        JdoObjListMultipartUploadsReplyProto proto =
                JdoObjListMultipartUploadsReplyProto.getRootAsJdoObjListMultipartUploadsReplyProto(codeBuffer);
        return proto.unpack();
    }
}
