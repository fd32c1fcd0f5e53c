/*
 * Packs a JdoSnapshotDiffRequest into a FlatBuffers buffer. The request reaches the
 * AbstractJdoProtoEncoder base through the constructor, and doEncode produces its bytes.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoSnapshotDiffRequest;
import com.aliyun.jindodata.api.spec.protos.JdoSnapshotDiffRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoSnapshotDiffRequestEncoder extends AbstractJdoProtoEncoder<JdoSnapshotDiffRequest> {
    public JdoSnapshotDiffRequestEncoder(JdoSnapshotDiffRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoSnapshotDiffRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack serializes the request into the builder; finish records its offset as root, which
        // must come before dataBuffer is read.
        builder.finish(JdoSnapshotDiffRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
