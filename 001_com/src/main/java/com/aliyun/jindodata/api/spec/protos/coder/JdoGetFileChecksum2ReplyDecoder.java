/*
 * Decodes a JdoGetFileChecksum2Reply from a native call result: decode puts the result's
 * ByteBuffer into codeBuffer, then doDecode reads it as a JdoGetFileChecksum2ReplyProto root and
 * unpacks it.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileChecksum2Reply;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileChecksum2ReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoGetFileChecksum2ReplyDecoder extends AbstractJdoProtoDecoder<JdoGetFileChecksum2Reply> {

    public JdoGetFileChecksum2ReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoGetFileChecksum2Reply decode() throws JdoException, IOException {
        if (null == result) {
            throw new NullPointerException("result is null");
        }
        // If the result's payload is not a ByteBuffer, the cast throws ClassCastException and
        // doDecode never runs.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoGetFileChecksum2Reply doDecode() throws JdoException {
        JdoGetFileChecksum2ReplyProto proto = JdoGetFileChecksum2ReplyProto.getRootAsJdoGetFileChecksum2ReplyProto(codeBuffer);
        return proto.unpack();
    }
}
