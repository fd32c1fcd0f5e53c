/*
 * Encodes a JfsEchoRequest into FlatBuffers bytes using the shared encoder base.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsEchoRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsEchoRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsEchoRequestEncoder extends AbstractJdoProtoEncoder<JfsEchoRequest>
{
    public JfsEchoRequestEncoder(JfsEchoRequest protoObj)
    {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsEchoRequest obj)
    {
        final FlatBufferBuilder fbb = FlatBufferBuilderFactory.getBuilder();
        // The returned buffer is the builder's finished data, including the root offset that
        // finish just wrote.
        fbb.finish(JfsEchoRequestProto.pack(fbb, obj));
        return fbb.dataBuffer();
    }
}
