/*
 * Converts a native result holding a FlatBuffer-encoded reply into a JdoInitBatchImportReply
 * object. decode checks the result, stores its buffer in the inherited codeBuffer field, and then
 * calls doDecode, which reads that field. Because doDecode relies on codeBuffer being set, decode
 * must run first.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoInitBatchImportReply;
import com.aliyun.jindodata.api.spec.protos.JdoInitBatchImportReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoInitBatchImportReplyDecoder extends AbstractJdoProtoDecoder<JdoInitBatchImportReply> {
    public JdoInitBatchImportReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    /**
     * Marked final so that no subclass can skip the null check or the buffer setup. A null result
     * fails right away with NullPointerException, before any buffer is read.
     */
    @Override
    public final JdoInitBatchImportReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // The cast assumes result.get() returns a ByteBuffer; any other type throws
        // ClassCastException here.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoInitBatchImportReply doDecode() throws JdoException {
        // Reads the root table from codeBuffer, and unpack then builds a plain reply object from
        // it.
        JdoInitBatchImportReplyProto proto = JdoInitBatchImportReplyProto.getRootAsJdoInitBatchImportReplyProto(codeBuffer);
        return proto.unpack();
    }
}
