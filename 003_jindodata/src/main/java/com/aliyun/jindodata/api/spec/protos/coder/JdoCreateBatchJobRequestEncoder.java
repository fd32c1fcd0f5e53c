/*
 * Serializes a JdoCreateBatchJobRequest into a FlatBuffer byte buffer. doEncode packs the request
 * with a builder from FlatBufferBuilderFactory, finishes the buffer at the packed root and returns
 * the builder's data.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoCreateBatchJobRequest;
import com.aliyun.jindodata.api.spec.protos.JdoCreateBatchJobRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoCreateBatchJobRequestEncoder extends AbstractJdoProtoEncoder<JdoCreateBatchJobRequest> {
    public JdoCreateBatchJobRequestEncoder(JdoCreateBatchJobRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoCreateBatchJobRequest jdoCreateBatchJobRequest) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack writes the whole request into the builder and returns the offset of its root table.
        // finish needs that offset.
        int protoOffset = JdoCreateBatchJobRequestProto.pack(builder, jdoCreateBatchJobRequest);
        // Finishing records the root so that a reader can find the request. The builder's data is
        // read only after this step.
        builder.finish(protoOffset);
        return builder.dataBuffer();
    }
}
