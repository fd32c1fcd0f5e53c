/*
 * Reads a JdoDumpInventoryReply out of a native result. decode takes the result's payload as a
 * ByteBuffer and stores it in codeBuffer, then doDecode reads that buffer as a FlatBuffers root
 * and unpacks it into a reply object.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoDumpInventoryReply;
import com.aliyun.jindodata.api.spec.protos.JdoDumpInventoryReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoDumpInventoryReplyDecoder extends AbstractJdoProtoDecoder<JdoDumpInventoryReply> {

    public JdoDumpInventoryReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoDumpInventoryReply decode() throws JdoException, IOException {
        // A null result is rejected with an explicit message before any buffer is read.
        if (null == result) {
            throw new NullPointerException("result is null");
        }
        // codeBuffer must be set before doDecode runs, because doDecode reads from it. A payload
        // that is not a ByteBuffer throws ClassCastException here.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoDumpInventoryReply doDecode() throws JdoException {
        // The root table is located from the buffer's start, and unpack copies its fields into a
        // JdoDumpInventoryReply.
        JdoDumpInventoryReplyProto proto = JdoDumpInventoryReplyProto.getRootAsJdoDumpInventoryReplyProto(codeBuffer);
        return proto.unpack();
    }
}
