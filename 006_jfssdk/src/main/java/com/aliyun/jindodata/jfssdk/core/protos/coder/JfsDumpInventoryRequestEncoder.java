/*
 * Serializes a JfsDumpInventoryRequest into a FlatBuffers ByteBuffer via a factory-supplied
 * builder.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsDumpInventoryRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsDumpInventoryRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsDumpInventoryRequestEncoder extends AbstractJdoProtoEncoder<JfsDumpInventoryRequest>
{
    public JfsDumpInventoryRequestEncoder(JfsDumpInventoryRequest protoObj)
    {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsDumpInventoryRequest obj)
    {
        final FlatBufferBuilder fbb = FlatBufferBuilderFactory.getBuilder();
        // The table is packed before finish because finish needs that table's offset to write as
        // the buffer root readers start from.
        fbb.finish(JfsDumpInventoryRequestProto.pack(fbb, obj));
        return fbb.dataBuffer();
    }
}
