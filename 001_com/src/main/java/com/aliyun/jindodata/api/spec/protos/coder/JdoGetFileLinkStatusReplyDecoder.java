/*
 * Decodes a JdoGetFileLinkStatusReply from a native call result: decode copies the reference to
 * the result's ByteBuffer into codeBuffer, and doDecode reads it as a
 * JdoGetFileLinkStatusReplyProto root and unpacks it.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileLinkStatusReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileLinkStatusReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoGetFileLinkStatusReplyDecoder extends AbstractJdoProtoDecoder<JdoGetFileLinkStatusReply> {

    public JdoGetFileLinkStatusReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoGetFileLinkStatusReply decode() throws JdoException, IOException {
        if (null == result) {
            throw new NullPointerException("result is null");
        }
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    /**
     * This method depends on decode having filled codeBuffer; it takes no argument and reads only
     * that shared field.
     */
    @Override
    protected JdoGetFileLinkStatusReply doDecode() throws JdoException {
        JdoGetFileLinkStatusReplyProto proto = JdoGetFileLinkStatusReplyProto.getRootAsJdoGetFileLinkStatusReplyProto(codeBuffer);
        return proto.unpack();
    }
}
