/*
 * Turns the ByteBuffer carried by a native result into a JdoObjDeleteLargeObjectsReply: decode
 * stores it in the inherited codeBuffer field, then doDecode reads the flatbuffer root from that
 * field and unpacks it.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoObjDeleteLargeObjectsReply;
import com.aliyun.jindodata.api.spec.protos.JdoObjDeleteLargeObjectsReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoObjDeleteLargeObjectsReplyDecoder extends AbstractJdoProtoDecoder<JdoObjDeleteLargeObjectsReply> {
    public JdoObjDeleteLargeObjectsReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoObjDeleteLargeObjectsReply decode() throws JdoException, IOException {
        // A missing result fails here with a NullPointerException, before any buffer is touched.
        if (result == null) {
            throw new NullPointerException("result is null");
        }

        // The cast throws ClassCastException if get() holds anything but a ByteBuffer; the field
        // must be set first because doDecode reads only codeBuffer.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoObjDeleteLargeObjectsReply doDecode() throws JdoException {
        JdoObjDeleteLargeObjectsReplyProto proto =
                JdoObjDeleteLargeObjectsReplyProto.getRootAsJdoObjDeleteLargeObjectsReplyProto(codeBuffer);
        return proto.unpack();
    }
}
