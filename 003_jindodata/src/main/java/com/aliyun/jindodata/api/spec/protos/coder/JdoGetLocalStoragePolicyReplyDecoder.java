/*
 * Decodes a JdoGetLocalStoragePolicyReply from the ByteBuffer held by a JdoNativeResult. decode
 * loads that buffer into the shared codeBuffer field. doDecode then reads the FlatBuffer root from
 * codeBuffer and unpacks it into the reply.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetLocalStoragePolicyReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetLocalStoragePolicyReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoGetLocalStoragePolicyReplyDecoder extends AbstractJdoProtoDecoder<JdoGetLocalStoragePolicyReply> {
    public JdoGetLocalStoragePolicyReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoGetLocalStoragePolicyReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // Casts the payload, so a payload that is not a ByteBuffer throws ClassCastException here.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoGetLocalStoragePolicyReply doDecode() throws JdoException {
        // Reads the root table from the buffer stored by decode and unpacks it into a
        // JdoGetLocalStoragePolicyReply.
        JdoGetLocalStoragePolicyReplyProto proto =
                JdoGetLocalStoragePolicyReplyProto.getRootAsJdoGetLocalStoragePolicyReplyProto(codeBuffer);
        return proto.unpack();
    }
}
