/*
 * Turns a native call result into a JdoCheckStoragePolicyReply. decode checks the result and
 * stores its ByteBuffer in the inherited codeBuffer; doDecode then reads that buffer's root table
 * and unpacks it into a new reply, so it relies on codeBuffer being set first.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoCheckStoragePolicyReply;
import com.aliyun.jindodata.api.spec.protos.JdoCheckStoragePolicyReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoCheckStoragePolicyReplyDecoder extends AbstractJdoProtoDecoder<JdoCheckStoragePolicyReply> {

    public JdoCheckStoragePolicyReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoCheckStoragePolicyReply decode() throws JdoException, IOException {
        // A null result throws NullPointerException before any buffer is touched.
        if (null == result) {
            throw new NullPointerException("result is null");
        }
        // The payload must be a ByteBuffer; any other type fails here with ClassCastException.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoCheckStoragePolicyReply doDecode() throws JdoException {
        JdoCheckStoragePolicyReplyProto proto = JdoCheckStoragePolicyReplyProto.getRootAsJdoCheckStoragePolicyReplyProto(codeBuffer);
        return proto.unpack();
    }
}
