/*
 * Turns a native result into a proxy-users listing reply. decode verifies the result and saves its
 * ByteBuffer in the inherited codeBuffer field, and doDecode parses the root table from that
 * buffer and unpacks it. The override is final, so every caller goes through the null check.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsListProxyUsersReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsListProxyUsersReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsListProxyUsersReplyDecoder extends AbstractJdoProtoDecoder<JfsListProxyUsersReply> {

    public JfsListProxyUsersReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JfsListProxyUsersReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // The cast fails with ClassCastException for a non-ByteBuffer payload. doDecode depends on
        // this field.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JfsListProxyUsersReply doDecode() throws JdoException {
        JfsListProxyUsersReplyProto listProxyUsersReplyProto = JfsListProxyUsersReplyProto.getRootAsJfsListProxyUsersReplyProto(codeBuffer);
        return listProxyUsersReplyProto.unpack();
    }

}
