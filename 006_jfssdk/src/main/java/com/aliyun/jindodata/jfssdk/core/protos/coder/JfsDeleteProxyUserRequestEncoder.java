/*
 * Converts a JfsDeleteProxyUserRequest into a FlatBuffers ByteBuffer using a builder from the
 * shared factory.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsDeleteProxyUserRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsDeleteProxyUserRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsDeleteProxyUserRequestEncoder
        extends AbstractJdoProtoEncoder<JfsDeleteProxyUserRequest>
{
    public JfsDeleteProxyUserRequestEncoder(JfsDeleteProxyUserRequest protoObj)
    {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsDeleteProxyUserRequest obj)
    {
        final FlatBufferBuilder fbb = FlatBufferBuilderFactory.getBuilder();
        fbb.finish(JfsDeleteProxyUserRequestProto.pack(fbb, obj));
        // dataBuffer is read only after finish, so the bytes it exposes already carry the root
        // offset a reader needs.
        return fbb.dataBuffer();
    }
}
