/*
 * Converts a native result carrying a FlatBuffers set-meta reply into a JfsSetMetaReply. decode
 * validates the result and stores its ByteBuffer in codeBuffer, and doDecode then reads that
 * field.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsSetMetaReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsSetMetaReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsSetMetaReplyDecoder extends AbstractJdoProtoDecoder<JfsSetMetaReply>{

    public JfsSetMetaReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JfsSetMetaReply decode() throws JdoException, IOException {
        // Stops with a NullPointerException that names the result before anything else runs.
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // A payload that is not a ByteBuffer throws ClassCastException; codeBuffer must be set
        // here before doDecode parses it.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JfsSetMetaReply doDecode() throws JdoException {
        // Finds the root table in the stored buffer and unpacks it into a JfsSetMetaReply.
        JfsSetMetaReplyProto protoObj = JfsSetMetaReplyProto.getRootAsJfsSetMetaReplyProto(codeBuffer);
        return protoObj.unpack();
    }
}
