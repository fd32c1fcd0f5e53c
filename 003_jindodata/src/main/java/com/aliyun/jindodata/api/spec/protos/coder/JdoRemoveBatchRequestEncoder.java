/*
 * Serializes a JdoRemoveBatchRequest into a FlatBuffer byte buffer by packing it with a builder
 * from FlatBufferBuilderFactory.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoRemoveBatchRequest;
import com.aliyun.jindodata.api.spec.protos.JdoRemoveBatchRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoRemoveBatchRequestEncoder extends AbstractJdoProtoEncoder<JdoRemoveBatchRequest> {
    public JdoRemoveBatchRequestEncoder(JdoRemoveBatchRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoRemoveBatchRequest jdoRemoveBatchRequest) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack writes the request into the builder and returns the offset of its root table.
        int protoOffset = JdoRemoveBatchRequestProto.pack(builder, jdoRemoveBatchRequest);
        // Records that offset as the buffer root before dataBuffer returns the finished bytes.
        builder.finish(protoOffset);
        return builder.dataBuffer();
    }
}
