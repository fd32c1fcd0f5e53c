/*
 * Serializes a JdoRenameBatchRequest into a FlatBuffer byte buffer, using a builder from
 * FlatBufferBuilderFactory.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoRenameBatchRequest;
import com.aliyun.jindodata.api.spec.protos.JdoRenameBatchRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoRenameBatchRequestEncoder extends AbstractJdoProtoEncoder<JdoRenameBatchRequest> {
    public JdoRenameBatchRequestEncoder(JdoRenameBatchRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoRenameBatchRequest jdoRenameBatchRequest) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack lays out the request and returns the offset of its root table in the builder.
        int protoOffset = JdoRenameBatchRequestProto.pack(builder, jdoRenameBatchRequest);
        // finish must precede dataBuffer so that the returned bytes carry a root reference to the
        // packed request.
        builder.finish(protoOffset);
        return builder.dataBuffer();
    }
}
