/*
 * Turns a JdoGetObjectTaggingRequest into a FlatBuffer-encoded ByteBuffer. doEncode packs the
 * given request with a builder from FlatBufferBuilderFactory and returns the builder's data
 * buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoGetObjectTaggingRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetObjectTaggingRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoGetObjectTaggingRequestEncoder extends AbstractJdoProtoEncoder<JdoGetObjectTaggingRequest> {
    public JdoGetObjectTaggingRequestEncoder(JdoGetObjectTaggingRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoGetObjectTaggingRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack writes the request's fields and returns the root offset; finish records it so the
        // buffer read next by dataBuffer is complete.
        builder.finish(JdoGetObjectTaggingRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
