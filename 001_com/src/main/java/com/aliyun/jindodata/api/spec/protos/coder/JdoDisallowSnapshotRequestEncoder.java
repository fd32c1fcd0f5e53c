/*
 * Turns a JdoDisallowSnapshotRequest into FlatBuffers bytes, packing it with a builder supplied by
 * the factory and returning the finished data buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoDisallowSnapshotRequest;
import com.aliyun.jindodata.api.spec.protos.JdoDisallowSnapshotRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoDisallowSnapshotRequestEncoder extends AbstractJdoProtoEncoder<JdoDisallowSnapshotRequest> {

    public JdoDisallowSnapshotRequestEncoder(JdoDisallowSnapshotRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoDisallowSnapshotRequest request) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // The offset returned by pack is passed to finish as the root, and dataBuffer is read only
        // after that, so the buffer holds a completed message.
        builder.finish(JdoDisallowSnapshotRequestProto.pack(builder, request));
        return builder.dataBuffer();
    }
}
