/*
 * Rebuilds a JfsDumpFileReply from a native result in two steps. decode stores the result's buffer
 * in the inherited codeBuffer field. doDecode then reads the root table from that buffer and
 * unpacks it into a plain object.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsDumpFileReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsDumpFileReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsDumpFileReplyDecoder extends AbstractJdoProtoDecoder<JfsDumpFileReply>
{
    public JfsDumpFileReplyDecoder(JdoNativeResult result)
    {
        super(result);
    }

    @Override
    public final JfsDumpFileReply decode() throws JdoException, IOException
    {
        if (null == result) {
            throw new NullPointerException("result is null");
        }
        // result.get() must return a ByteBuffer, or this cast throws ClassCastException;
        // codeBuffer has to be set here before doDecode runs.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JfsDumpFileReply doDecode() throws JdoException
    {
        JfsDumpFileReplyProto replyProto = JfsDumpFileReplyProto.getRootAsJfsDumpFileReplyProto(codeBuffer);
        return replyProto.unpack();
    }
}
