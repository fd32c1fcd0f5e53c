/*
 * Serializes a JdoCreateSnapshotRequest into a FlatBuffers byte buffer. The request's proto class
 * packs its fields into a builder taken from the factory, and the finished buffer is returned.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoCreateSnapshotRequest;
import com.aliyun.jindodata.api.spec.protos.JdoCreateSnapshotRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoCreateSnapshotRequestEncoder extends AbstractJdoProtoEncoder<JdoCreateSnapshotRequest> {

    public JdoCreateSnapshotRequestEncoder(JdoCreateSnapshotRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoCreateSnapshotRequest request) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack returns the offset of the root table, and finish records it so that dataBuffer
        // yields a complete message.
        builder.finish(JdoCreateSnapshotRequestProto.pack(builder, request));
        return builder.dataBuffer();
    }
}
