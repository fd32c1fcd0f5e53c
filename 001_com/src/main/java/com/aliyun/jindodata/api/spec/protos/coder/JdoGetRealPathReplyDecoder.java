/*
 * Decodes a JdoGetRealPathReply from a native call result: decode stores the result's ByteBuffer
 * in codeBuffer, then doDecode reads it as a JdoGetRealPathReplyProto root and unpacks it.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetRealPathReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetRealPathReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoGetRealPathReplyDecoder extends AbstractJdoProtoDecoder<JdoGetRealPathReply> {

    public JdoGetRealPathReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoGetRealPathReply decode() throws JdoException, IOException {
        if (null == result) {
            throw new NullPointerException("result is null");
        }
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    /**
     * This method relies on codeBuffer already being set by decode, and it parses only that field.
     */
    @Override
    protected JdoGetRealPathReply doDecode() throws JdoException {
        JdoGetRealPathReplyProto proto = JdoGetRealPathReplyProto.getRootAsJdoGetRealPathReplyProto(codeBuffer);
        return proto.unpack();
    }
}
