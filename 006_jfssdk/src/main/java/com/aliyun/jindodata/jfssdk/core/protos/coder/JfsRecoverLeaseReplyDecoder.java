/*
 * Decodes a native result that carries a FlatBuffers-encoded recover-lease reply into a
 * JfsRecoverLeaseReply. decode validates the result and stores its buffer in the inherited
 * codeBuffer, then hands off to doDecode, which parses that field.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsRecoverLeaseReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsRecoverLeaseReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsRecoverLeaseReplyDecoder extends AbstractJdoProtoDecoder<JfsRecoverLeaseReply>{

    public JfsRecoverLeaseReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JfsRecoverLeaseReply decode() throws JdoException, IOException {
        // Rejects a null result with a named NullPointerException before touching any buffer.
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // Requires the payload to be a ByteBuffer, since a different type throws
        // ClassCastException; the assignment must precede doDecode, which reads codeBuffer alone.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JfsRecoverLeaseReply doDecode() throws JdoException {
        // Locates the root table inside codeBuffer and unpacks it into a plain reply object.
        JfsRecoverLeaseReplyProto protoObj = JfsRecoverLeaseReplyProto.getRootAsJfsRecoverLeaseReplyProto(codeBuffer);
        return protoObj.unpack();
    }
}
