/*
 * Serializes a JfsCreateStoreSystemRequest into a FlatBuffers byte buffer through the shared
 * encoder base.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsCreateStoreSystemRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsCreateStoreSystemRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsCreateStoreSystemRequestEncoder
        extends AbstractJdoProtoEncoder<JfsCreateStoreSystemRequest>
{
    public JfsCreateStoreSystemRequestEncoder(JfsCreateStoreSystemRequest protoObj)
    {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsCreateStoreSystemRequest obj)
    {
        FlatBufferBuilder fbb = FlatBufferBuilderFactory.getBuilder();
        // finish records the packed table's offset as the buffer root; without it a reader could
        // not locate the request in the returned bytes.
        fbb.finish(JfsCreateStoreSystemRequestProto.pack(fbb, obj));
        return fbb.dataBuffer();
    }
}
