/*
 * Serializes a JdoGetFileStatusBatchRequest into a FlatBuffer byte buffer, using a builder from
 * FlatBufferBuilderFactory.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoGetFileStatusBatchRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileStatusBatchRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoGetFileStatusBatchRequestEncoder extends AbstractJdoProtoEncoder<JdoGetFileStatusBatchRequest> {
    public JdoGetFileStatusBatchRequestEncoder(JdoGetFileStatusBatchRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoGetFileStatusBatchRequest jdoGetFileStatusBatchRequest) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // Packs the request and returns the offset of its root table, which is needed by finish on
        // the next line.
        int protoOffset = JdoGetFileStatusBatchRequestProto.pack(builder, jdoGetFileStatusBatchRequest);
        // Records the packed request as the buffer root. Reading dataBuffer before this would give
        // bytes with no root reference.
        builder.finish(protoOffset);
        return builder.dataBuffer();
    }
}
