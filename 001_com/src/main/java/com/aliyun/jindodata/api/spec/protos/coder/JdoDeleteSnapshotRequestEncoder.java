/*
 * Encodes a JdoDeleteSnapshotRequest as a FlatBuffers message by packing it through its proto
 * class into a builder from the factory and returning the finished data buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoDeleteSnapshotRequest;
import com.aliyun.jindodata.api.spec.protos.JdoDeleteSnapshotRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoDeleteSnapshotRequestEncoder extends AbstractJdoProtoEncoder<JdoDeleteSnapshotRequest> {

    public JdoDeleteSnapshotRequestEncoder(JdoDeleteSnapshotRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoDeleteSnapshotRequest request) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish takes the offset produced by pack as the message root, so it must follow pack and
        // precede dataBuffer.
        builder.finish(JdoDeleteSnapshotRequestProto.pack(builder, request));
        return builder.dataBuffer();
    }
}
