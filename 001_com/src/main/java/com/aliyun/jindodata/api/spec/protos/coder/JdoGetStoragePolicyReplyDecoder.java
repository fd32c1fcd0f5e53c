/*
 * Decodes a JdoGetStoragePolicyReply from a native call result: decode moves the result's
 * ByteBuffer into codeBuffer, then doDecode reads it as a JdoGetStoragePolicyReplyProto root and
 * unpacks the reply.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetStoragePolicyReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetStoragePolicyReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoGetStoragePolicyReplyDecoder extends AbstractJdoProtoDecoder<JdoGetStoragePolicyReply> {

    public JdoGetStoragePolicyReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    /**
     * Final, which fixes the order for every caller: reject null, take the buffer, then parse;
     * only doDecode can be overridden.
     */
    @Override
    public final JdoGetStoragePolicyReply decode() throws JdoException, IOException {
        if (null == result) {
            throw new NullPointerException("result is null");
        }
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoGetStoragePolicyReply doDecode() throws JdoException {
        JdoGetStoragePolicyReplyProto proto = JdoGetStoragePolicyReplyProto.getRootAsJdoGetStoragePolicyReplyProto(codeBuffer);
        return proto.unpack();
    }
}
