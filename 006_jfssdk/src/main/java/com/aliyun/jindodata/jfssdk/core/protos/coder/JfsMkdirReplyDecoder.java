/*
 * Converts a native result that holds a FlatBuffers-encoded mkdir reply into a JfsMkdirReply.
 * decode first checks the result and caches its ByteBuffer in codeBuffer, and doDecode then parses
 * that cached buffer.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsMkdirReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsMkdirReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsMkdirReplyDecoder extends AbstractJdoProtoDecoder<JfsMkdirReply>{

    public JfsMkdirReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JfsMkdirReply decode() throws JdoException, IOException {
        // Null input is rejected before the cast so the failure names the missing result.
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // A non-ByteBuffer payload throws ClassCastException here; doDecode depends on codeBuffer
        // being set by this line.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JfsMkdirReply doDecode() throws JdoException {
        // The root table is read in place from the buffer, and unpack turns it into a
        // JfsMkdirReply.
        JfsMkdirReplyProto protoObj = JfsMkdirReplyProto.getRootAsJfsMkdirReplyProto(codeBuffer);
        return protoObj.unpack();
    }
}
