/*
 * Turns the native layer's reply to an iterative directory listing into a Java object. decode
 * refuses a null result, stores the result's ByteBuffer in the inherited codeBuffer field, then
 * calls doDecode, which reads the FlatBuffer root table from that buffer and unpacks it into the
 * reply object.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdolistDirectoryIterativeReply;
import com.aliyun.jindodata.api.spec.protos.JdolistDirectoryIterativeReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes a JdolistDirectoryIterativeReply from the ByteBuffer held by a JdoNativeResult.
 */
public class JdolistDirectoryIterativeReplyDecoder extends AbstractJdoProtoDecoder<JdolistDirectoryIterativeReply> {
    public JdolistDirectoryIterativeReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdolistDirectoryIterativeReply decode() throws JdoException, IOException {
        // A null result is refused here with a named NullPointerException, before get() is called
        // on it.
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // get() throws for a native error; on success the payload is the reply buffer.
        codeBuffer = (ByteBuffer) result.get();
        // doDecode reads codeBuffer rather than taking a parameter, so the assignment above must
        // come first.
        return doDecode();
    }

    @Override
    protected JdolistDirectoryIterativeReply doDecode() throws JdoException {
        JdolistDirectoryIterativeReplyProto proto = JdolistDirectoryIterativeReplyProto.getRootAsJdolistDirectoryIterativeReplyProto(codeBuffer);
        return proto.unpack();
    }
}
