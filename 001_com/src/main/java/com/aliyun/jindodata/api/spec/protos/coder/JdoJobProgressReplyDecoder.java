/*
 * Converts a native result holding a FlatBuffer-encoded reply into a JdoJobProgressReply. decode
 * checks the result, puts its buffer in the inherited codeBuffer field, and then calls doDecode,
 * which reads that field. For this reason doDecode depends on decode having set codeBuffer first.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoJobProgressReply;
import com.aliyun.jindodata.api.spec.protos.JdoJobProgressReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoJobProgressReplyDecoder extends AbstractJdoProtoDecoder<JdoJobProgressReply> {
    public JdoJobProgressReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    /**
     * Marked final so that the null check and buffer setup always run before doDecode. A null
     * result throws NullPointerException immediately.
     */
    @Override
    public final JdoJobProgressReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // result.get() must return a ByteBuffer; any other type fails this cast with
        // ClassCastException.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoJobProgressReply doDecode() throws JdoException {
        // Reads the root table from the buffer that decode set, and unpack turns it into a reply
        // object.
        JdoJobProgressReplyProto proto = JdoJobProgressReplyProto.getRootAsJdoJobProgressReplyProto(codeBuffer);
        return proto.unpack();
    }
}
