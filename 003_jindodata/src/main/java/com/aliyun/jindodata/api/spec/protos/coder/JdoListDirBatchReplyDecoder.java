/*
 * Decodes a JdoListDirBatchReply from a JdoNativeResult carrying a ByteBuffer. decode stores that
 * buffer in codeBuffer and calls doDecode, which reads the FlatBuffer root and unpacks it.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoListDirBatchReply;
import com.aliyun.jindodata.api.spec.protos.JdoListDirBatchReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoListDirBatchReplyDecoder extends AbstractJdoProtoDecoder<JdoListDirBatchReply> {
    public JdoListDirBatchReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoListDirBatchReply decode() throws JdoException, IOException {
        // A null result is rejected with a NullPointerException before any buffer access.
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // The cast throws ClassCastException for any payload that is not a ByteBuffer. doDecode
        // reads codeBuffer, so this assignment must come first.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoListDirBatchReply doDecode() throws JdoException {
        // The root table is read starting from codeBuffer and is then unpacked into a
        // JdoListDirBatchReply.
        JdoListDirBatchReplyProto jdoListDirBatchReplyProto =
                JdoListDirBatchReplyProto.getRootAsJdoListDirBatchReplyProto(codeBuffer);
        return jdoListDirBatchReplyProto.unpack();
    }
}
