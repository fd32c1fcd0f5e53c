/*
 * Turns a native result holding FlatBuffers bytes into a JdoObjUploadPartReply. decode takes the
 * buffer out of the result and stores it in the inherited codeBuffer field. doDecode then reads
 * that field, so it only works after decode has set it.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoObjUploadPartReply;
import com.aliyun.jindodata.api.spec.protos.JdoObjUploadPartReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoObjUploadPartReplyDecoder extends AbstractJdoProtoDecoder<JdoObjUploadPartReply>{
    public JdoObjUploadPartReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoObjUploadPartReply decode() throws JdoException, IOException {
        // A missing result fails fast here with a named NullPointerException, not later inside the
        // cast.
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // The cast assumes the result wraps a ByteBuffer; any other payload type throws
        // ClassCastException.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoObjUploadPartReply doDecode() throws JdoException {
        // The root table is read at the buffer's current position, and unpack copies it into a
        // plain reply object.
        JdoObjUploadPartReplyProto jdoObjUploadPartReplyProto =
                JdoObjUploadPartReplyProto.getRootAsJdoObjUploadPartReplyProto(codeBuffer);
        JdoObjUploadPartReply jdoObjUploadPartReply = jdoObjUploadPartReplyProto.unpack();
        return jdoObjUploadPartReply;
    }
}
