/*
 * Decodes a native result into a JfsFileGetAclStatusReply. decode validates the result and stores
 * its ByteBuffer in the inherited codeBuffer. doDecode then maps that buffer as the FlatBuffers
 * root and unpacks it.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsFileGetAclStatusReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsFileGetAclStatusReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsFileGetAclStatusReplyDecoder
        extends AbstractJdoProtoDecoder<JfsFileGetAclStatusReply>
{
    public JfsFileGetAclStatusReplyDecoder(JdoNativeResult result)
    {
        super(result);
    }

    @Override
    public final JfsFileGetAclStatusReply decode() throws JdoException, IOException
    {
        if (null == result) {
            throw new NullPointerException("result is null");
        }
        // The cast assumes the native result carries a ByteBuffer; anything else throws
        // ClassCastException before decoding starts.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JfsFileGetAclStatusReply doDecode() throws JdoException
    {
        JfsFileGetAclStatusReplyProto replyProto = JfsFileGetAclStatusReplyProto.getRootAsJfsFileGetAclStatusReplyProto(codeBuffer);
        return replyProto.unpack();
    }
}
