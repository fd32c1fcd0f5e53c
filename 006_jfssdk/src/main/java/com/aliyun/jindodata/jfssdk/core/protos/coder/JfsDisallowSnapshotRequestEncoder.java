/*
 * Turns a JfsDisallowSnapshotRequest into FlatBuffers bytes through the common encoder base.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsDisallowSnapshotRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsDisallowSnapshotRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsDisallowSnapshotRequestEncoder
        extends AbstractJdoProtoEncoder<JfsDisallowSnapshotRequest>
{
    public JfsDisallowSnapshotRequestEncoder(JfsDisallowSnapshotRequest protoObj)
    {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsDisallowSnapshotRequest obj)
    {
        final FlatBufferBuilder fbb = FlatBufferBuilderFactory.getBuilder();
        // pack serializes obj into fbb and yields the table offset, which finish stamps as the
        // root so the buffer returned next is a complete, readable message.
        fbb.finish(JfsDisallowSnapshotRequestProto.pack(fbb, obj));
        return fbb.dataBuffer();
    }
}
