/*
 * Serializes a JdoListDirBatchRequest into a FlatBuffer byte buffer, using a builder from
 * FlatBufferBuilderFactory.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoListDirBatchRequest;
import com.aliyun.jindodata.api.spec.protos.JdoListDirBatchRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoListDirBatchRequestEncoder extends AbstractJdoProtoEncoder<JdoListDirBatchRequest> {
    public JdoListDirBatchRequestEncoder(JdoListDirBatchRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoListDirBatchRequest jdoListDirBatchRequest) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // Returns the offset of the packed request's root table within the builder.
        int protoOffset = JdoListDirBatchRequestProto.pack(builder, jdoListDirBatchRequest);
        // Marks that offset as the root. Without this step a reader of dataBuffer could not find
        // the request.
        builder.finish(protoOffset);
        return builder.dataBuffer();
    }
}
