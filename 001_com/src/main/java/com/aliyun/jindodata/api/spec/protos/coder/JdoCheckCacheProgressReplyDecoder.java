/*
 * Turns a native call result into a JdoCheckCacheProgressReply. decode checks the result and
 * stores its ByteBuffer in the inherited codeBuffer; doDecode then reads that buffer's root table
 * and unpacks it into a new reply, so it relies on codeBuffer being set first.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoCheckCacheProgressReply;
import com.aliyun.jindodata.api.spec.protos.JdoCheckCacheProgressReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoCheckCacheProgressReplyDecoder extends AbstractJdoProtoDecoder<JdoCheckCacheProgressReply> {

    public JdoCheckCacheProgressReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoCheckCacheProgressReply decode() throws JdoException, IOException {
        // A null result throws NullPointerException before any buffer is touched.
        if (null == result) {
            throw new NullPointerException("result is null");
        }
        // The payload must be a ByteBuffer; any other type fails here with ClassCastException.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoCheckCacheProgressReply doDecode() throws JdoException {
        JdoCheckCacheProgressReplyProto proto = JdoCheckCacheProgressReplyProto.getRootAsJdoCheckCacheProgressReplyProto(codeBuffer);
        return proto.unpack();
    }
}
