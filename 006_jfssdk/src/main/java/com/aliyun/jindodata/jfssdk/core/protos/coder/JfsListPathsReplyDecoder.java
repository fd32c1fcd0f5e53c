/*
 * Maps a native result onto a list-paths reply. decode takes the result's ByteBuffer into
 * codeBuffer, and doDecode reads the root table from it and unpacks it into the reply object
 * returned to the caller.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsListPathsReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsListPathsReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsListPathsReplyDecoder extends AbstractJdoProtoDecoder<JfsListPathsReply> {

    public JfsListPathsReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JfsListPathsReply decode() throws JdoException, IOException {
        // A null result is rejected here, so doDecode never runs without a buffer source.
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JfsListPathsReply doDecode() throws JdoException {
        JfsListPathsReplyProto listPathsReplyProto =
            JfsListPathsReplyProto.getRootAsJfsListPathsReplyProto(codeBuffer);
        return listPathsReplyProto.unpack();
    }

}
