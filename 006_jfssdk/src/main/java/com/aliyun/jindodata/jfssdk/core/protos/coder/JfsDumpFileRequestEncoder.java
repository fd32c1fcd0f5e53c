/*
 * Encodes a JfsDumpFileRequest as a finished FlatBuffers buffer.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsDumpFileRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsDumpFileRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsDumpFileRequestEncoder extends AbstractJdoProtoEncoder<JfsDumpFileRequest>
{
    public JfsDumpFileRequestEncoder(JfsDumpFileRequest protoObj)
    {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsDumpFileRequest obj)
    {
        FlatBufferBuilder fbb = FlatBufferBuilderFactory.getBuilder();
        // finish writes the root offset for the table that pack just produced; without it,
        // dataBuffer would give bytes a FlatBuffers reader cannot start from.
        fbb.finish(JfsDumpFileRequestProto.pack(fbb, obj));
        return fbb.dataBuffer();
    }
}
