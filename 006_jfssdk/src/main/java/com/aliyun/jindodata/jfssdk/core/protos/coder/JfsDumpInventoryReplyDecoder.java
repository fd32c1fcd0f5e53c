/*
 * Decodes a native result into a JfsDumpInventoryReply in two steps. decode checks the result and
 * takes its ByteBuffer into codeBuffer. doDecode then parses that buffer as a FlatBuffers root and
 * unpacks it.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsDumpInventoryReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsDumpInventoryReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsDumpInventoryReplyDecoder extends AbstractJdoProtoDecoder<JfsDumpInventoryReply>
{
    public JfsDumpInventoryReplyDecoder(JdoNativeResult result)
    {
        super(result);
    }

    @Override
    public final JfsDumpInventoryReply decode() throws JdoException, IOException
    {
        // A null result is rejected here with an explicit message rather than failing on the get
        // call below.
        if (null == result) {
            throw new NullPointerException("result is null");
        }
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JfsDumpInventoryReply doDecode() throws JdoException
    {
        JfsDumpInventoryReplyProto replyProto = JfsDumpInventoryReplyProto.getRootAsJfsDumpInventoryReplyProto(codeBuffer);
        return replyProto.unpack();
    }
}
