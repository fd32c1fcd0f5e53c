/*
 * Decodes a JdoFileGetAclStatusReply from a native call result: decode takes the ByteBuffer out of
 * the result and stores it in the inherited codeBuffer, then doDecode reads that buffer as a
 * JdoFileGetAclStatusReplyProto root and unpacks it.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoFileGetAclStatusReply;
import com.aliyun.jindodata.api.spec.protos.JdoFileGetAclStatusReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoFileGetAclStatusReplyDecoder extends AbstractJdoProtoDecoder<JdoFileGetAclStatusReply> {

    public JdoFileGetAclStatusReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoFileGetAclStatusReply decode() throws JdoException, IOException {
        if (null == result) {
            throw new NullPointerException("result is null");
        }
        // The cast throws ClassCastException if the result holds something other than a
        // ByteBuffer; codeBuffer has to be set here because doDecode reads only that field.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoFileGetAclStatusReply doDecode() throws JdoException {
        JdoFileGetAclStatusReplyProto proto = JdoFileGetAclStatusReplyProto.getRootAsJdoFileGetAclStatusReplyProto(codeBuffer);
        return proto.unpack();
    }
}
