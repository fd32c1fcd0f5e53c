/*
 * Converts a native result holding a FlatBuffer-encoded reply into a JdoListMountPointReply
 * object. decode checks the result, stores its buffer in the inherited codeBuffer field, and then
 * calls doDecode, which reads that field. Because doDecode relies on codeBuffer being set, decode
 * must run first.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoListMountPointReply;
import com.aliyun.jindodata.api.spec.protos.JdoListMountPointReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoListMountPointReplyDecoder extends AbstractJdoProtoDecoder<JdoListMountPointReply> {
    public JdoListMountPointReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    /**
     * Marked final so that no subclass can bypass the null check or the buffer setup. A null
     * result fails right away with NullPointerException, before any buffer is read.
     */
    @Override
    public final JdoListMountPointReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // The cast assumes result.get() returns a ByteBuffer; any other type throws
        // ClassCastException here.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoListMountPointReply doDecode() throws JdoException {
        // Reads the root table from codeBuffer, and unpack then builds a plain reply object from
        // it.
        JdoListMountPointReplyProto proto = JdoListMountPointReplyProto.getRootAsJdoListMountPointReplyProto(codeBuffer);
        return proto.unpack();
    }
}
