/*
 * Reads a native result as a file-closed query reply. decode validates the result and copies its
 * ByteBuffer reference into codeBuffer, and doDecode parses the root table from that field and
 * unpacks it. Because decode is final, every call takes this check-then-parse path.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsIsFileClosedReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsIsFileClosedReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsIsFileClosedReplyDecoder extends AbstractJdoProtoDecoder<JfsIsFileClosedReply> {

    public JfsIsFileClosedReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JfsIsFileClosedReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // A payload of any type other than ByteBuffer throws ClassCastException here, before any
        // parsing starts.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JfsIsFileClosedReply doDecode() throws JdoException {
        JfsIsFileClosedReplyProto isFileClosedReplyProto =
            JfsIsFileClosedReplyProto.getRootAsJfsIsFileClosedReplyProto(codeBuffer);
        return isFileClosedReplyProto.unpack();
    }

}
