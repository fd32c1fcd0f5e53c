/*
 * Decodes a JdoGetFileBlockLocationsReply from a native call result: decode moves the result's
 * ByteBuffer into codeBuffer, and doDecode reads it as a JdoGetFileBlockLocationsReplyProto root
 * and unpacks the reply.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileBlockLocationsReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileBlockLocationsReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoGetFileBlockLocationsReplyDecoder extends AbstractJdoProtoDecoder<JdoGetFileBlockLocationsReply> {

    public JdoGetFileBlockLocationsReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    /**
     * Final, so every caller gets the same order of null check, buffer extraction and parse; a
     * subclass can change only the parsing step in doDecode.
     */
    @Override
    public final JdoGetFileBlockLocationsReply decode() throws JdoException, IOException {
        if (null == result) {
            throw new NullPointerException("result is null");
        }
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoGetFileBlockLocationsReply doDecode() throws JdoException {
        JdoGetFileBlockLocationsReplyProto proto = JdoGetFileBlockLocationsReplyProto.getRootAsJdoGetFileBlockLocationsReplyProto(codeBuffer);
        return proto.unpack();
    }
}
