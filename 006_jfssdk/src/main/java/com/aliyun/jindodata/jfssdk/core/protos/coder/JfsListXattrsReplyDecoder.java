/*
 * Turns a native result that carries a FlatBuffers-encoded list-xattrs reply into a
 * JfsListXattrsReply object. decode stores the result's buffer in the inherited codeBuffer field,
 * and doDecode then reads from that field.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsListXattrsReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsListXattrsReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsListXattrsReplyDecoder extends AbstractJdoProtoDecoder<JfsListXattrsReply>{

    public JfsListXattrsReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JfsListXattrsReply decode() throws JdoException, IOException {
        // A null result stops here with an explicit message, before any buffer is read.
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // The cast assumes result.get() returns a ByteBuffer, and any other type throws
        // ClassCastException; doDecode reads only codeBuffer, so this assignment has to come
        // first.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JfsListXattrsReply doDecode() throws JdoException {
        // Reads the root table straight from codeBuffer and unpacks it into the reply object.
        JfsListXattrsReplyProto protoObj = JfsListXattrsReplyProto.getRootAsJfsListXattrsReplyProto(codeBuffer);
        return protoObj.unpack();
    }
}
