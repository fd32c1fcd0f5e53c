/*
 * Parses the truncate reply; decode() checks the result, takes its buffer into codeBuffer and
 * calls doDecode, which must not run first because codeBuffer is still null then.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsTruncateFileReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsTruncateFileReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsTruncateFileReplyDecoder extends AbstractJdoProtoDecoder<JfsTruncateFileReply>{

    public JfsTruncateFileReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JfsTruncateFileReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // get() may throw the native error, so nothing is parsed for a failed call.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JfsTruncateFileReply doDecode() throws JdoException {
        // The root table is found from codeBuffer's position, and unpack builds the reply that is
        // returned.
        JfsTruncateFileReplyProto protoObj = JfsTruncateFileReplyProto.getRootAsJfsTruncateFileReplyProto(codeBuffer);
        return protoObj.unpack();
    }
}
