/*
 * Decodes a native result containing a FlatBuffers rename-path reply into a JfsRenamePathReply.
 * decode checks the result and stores its ByteBuffer in the inherited codeBuffer, and doDecode
 * then parses the stored buffer.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsRenamePathReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsRenamePathReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsRenamePathReplyDecoder extends AbstractJdoProtoDecoder<JfsRenamePathReply>{

    public JfsRenamePathReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JfsRenamePathReply decode() throws JdoException, IOException {
        // Null results are refused with a named NullPointerException before any cast or parse.
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // The cast throws ClassCastException if result.get() is not a ByteBuffer, and doDecode
        // relies on codeBuffer being assigned first.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JfsRenamePathReply doDecode() throws JdoException {
        // Reads the root table directly from codeBuffer, and unpack yields the reply object.
        JfsRenamePathReplyProto protoObj = JfsRenamePathReplyProto.getRootAsJfsRenamePathReplyProto(codeBuffer);
        return protoObj.unpack();
    }
}
