/*
 * Converts a native result holding a FlatBuffer-encoded reply into a JdoListProxyUsersReply
 * object. decode checks the result, stores its buffer in the inherited codeBuffer field, and then
 * calls doDecode, which reads that field. Because doDecode relies on codeBuffer being set, decode
 * must run first.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoListProxyUsersReply;
import com.aliyun.jindodata.api.spec.protos.JdoListProxyUsersReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoListProxyUsersReplyDecoder extends AbstractJdoProtoDecoder<JdoListProxyUsersReply> {
    public JdoListProxyUsersReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    /**
     * Marked final so that no subclass can bypass the null check or the buffer setup. A null
     * result fails right away with NullPointerException, before any buffer is read.
     */
    @Override
    public final JdoListProxyUsersReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // The cast assumes result.get() returns a ByteBuffer; any other type throws
        // ClassCastException here.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoListProxyUsersReply doDecode() throws JdoException {
        // Reads the root table from codeBuffer, and unpack then builds a plain reply object from
        // it.
        JdoListProxyUsersReplyProto proto = JdoListProxyUsersReplyProto.getRootAsJdoListProxyUsersReplyProto(codeBuffer);
        return proto.unpack();
    }
}
