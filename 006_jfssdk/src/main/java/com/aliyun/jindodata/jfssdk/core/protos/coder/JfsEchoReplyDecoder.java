/*
 * Unpacks a JfsEchoReply from a native result. decode fetches the result's ByteBuffer into
 * codeBuffer. doDecode interprets that buffer as a JfsEchoReplyProto root and converts it to the
 * reply object.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsEchoReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsEchoReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsEchoReplyDecoder extends AbstractJdoProtoDecoder<JfsEchoReply>
{
    public JfsEchoReplyDecoder(JdoNativeResult result)
    {
        super(result);
    }

    @Override
    public final JfsEchoReply decode() throws JdoException, IOException
    {
        if (null == result) {
            throw new NullPointerException("result is null");
        }
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JfsEchoReply doDecode() throws JdoException
    {
        // getRootAs reads the root offset at the buffer's current position, so the buffer taken
        // from the result must start at the finished message.
        JfsEchoReplyProto replyProto = JfsEchoReplyProto.getRootAsJfsEchoReplyProto(codeBuffer);
        return replyProto.unpack();
    }
}
