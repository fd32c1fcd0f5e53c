/*
 * Encodes a JfsDeleteSnapshotRequest into FlatBuffers bytes, packing and finishing one root table
 * each time doEncode runs.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsDeleteSnapshotRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsDeleteSnapshotRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsDeleteSnapshotRequestEncoder extends AbstractJdoProtoEncoder<JfsDeleteSnapshotRequest>
{
    public JfsDeleteSnapshotRequestEncoder(JfsDeleteSnapshotRequest protoObj)
    {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsDeleteSnapshotRequest obj)
    {
        // The builder comes from the factory rather than being created here, so how it is
        // allocated is decided by the factory.
        FlatBufferBuilder fbb = FlatBufferBuilderFactory.getBuilder();
        fbb.finish(JfsDeleteSnapshotRequestProto.pack(fbb, obj));
        return fbb.dataBuffer();
    }
}
