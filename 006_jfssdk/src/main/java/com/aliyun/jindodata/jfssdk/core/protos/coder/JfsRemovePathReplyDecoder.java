/*
 * Converts a native result holding a FlatBuffers remove-path reply into a JfsRemovePathReply.
 * decode caches the result's ByteBuffer in codeBuffer before calling doDecode, which reads only
 * that cached buffer.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.api.JdoException;
import com.aliyun.jindodata.jfssdk.core.api.JdoNativeResult;
import com.aliyun.jindodata.jfssdk.core.protos.JfsRemovePathReply;
import com.aliyun.jindodata.jfssdk.core.protos.JfsRemovePathReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JfsRemovePathReplyDecoder extends AbstractJdoProtoDecoder<JfsRemovePathReply>{

    public JfsRemovePathReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JfsRemovePathReply decode() throws JdoException, IOException {
        // A null result fails immediately with a message instead of reaching the cast.
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // A payload that is not a ByteBuffer throws ClassCastException here; doDecode cannot work
        // until codeBuffer holds this buffer.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JfsRemovePathReply doDecode() throws JdoException {
        // Reads the reply's root table from codeBuffer and unpacks it into the returned object.
        JfsRemovePathReplyProto protoObj = JfsRemovePathReplyProto.getRootAsJfsRemovePathReplyProto(codeBuffer);
        return protoObj.unpack();
    }
}
