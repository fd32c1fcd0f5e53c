/*
 * Serializes a JdoGetBatchJobResultRequest into a FlatBuffer byte buffer, using a builder obtained
 * from FlatBufferBuilderFactory.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoGetBatchJobResultRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetBatchJobResultRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoGetBatchJobResultRequestEncoder extends AbstractJdoProtoEncoder<JdoGetBatchJobResultRequest> {
    public JdoGetBatchJobResultRequestEncoder(JdoGetBatchJobResultRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoGetBatchJobResultRequest jdoGetBatchJobResultRequest) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // The returned offset points at the request's root table inside the builder, not at a
        // position in the final buffer.
        int protoOffset = JdoGetBatchJobResultRequestProto.pack(builder, jdoGetBatchJobResultRequest);
        // Without finish the buffer has no root reference, so a reader could not locate the
        // request. dataBuffer is therefore called only after this step.
        builder.finish(protoOffset);
        return builder.dataBuffer();
    }
}
