/*
 * Serializes a JdoGetContentSummaryBatchRequest into a FlatBuffer byte buffer. The request is
 * packed with a factory-supplied builder, the buffer is finished at that root, and the builder's
 * data is returned.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoGetContentSummaryBatchRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetContentSummaryBatchRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoGetContentSummaryBatchRequestEncoder extends AbstractJdoProtoEncoder<JdoGetContentSummaryBatchRequest> {
    public JdoGetContentSummaryBatchRequestEncoder(JdoGetContentSummaryBatchRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoGetContentSummaryBatchRequest jdoGetContentSummaryBatchRequest) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack lays the request's fields into the builder and yields the offset of its root table.
        int protoOffset = JdoGetContentSummaryBatchRequestProto.pack(builder, jdoGetContentSummaryBatchRequest);
        // Finishing at this offset lets a reader find the request at the root. Only a finished
        // builder's dataBuffer holds a readable message.
        builder.finish(protoOffset);
        return builder.dataBuffer();
    }
}
