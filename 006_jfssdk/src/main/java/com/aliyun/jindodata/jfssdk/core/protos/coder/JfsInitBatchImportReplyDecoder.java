/*
 * Turns a native call's result into a batch-import init reply. decode takes the ByteBuffer held by
 * the result and stores it in the inherited codeBuffer field. doDecode then reads that buffer as a
 * flatbuffer root table and unpacks it into the reply object.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsInitBatchImportReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsInitBatchImportReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsInitBatchImportReplyDecoder extends AbstractJdoProtoDecoder<JfsInitBatchImportReply> {

    public JfsInitBatchImportReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JfsInitBatchImportReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // If the payload is not a ByteBuffer, this cast throws ClassCastException. The assignment
        // must come before doDecode, which reads codeBuffer.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JfsInitBatchImportReply doDecode() throws JdoException {
        JfsInitBatchImportReplyProto replyProto = JfsInitBatchImportReplyProto.getRootAsJfsInitBatchImportReplyProto(codeBuffer);
        return replyProto.unpack();
    }

}
