/*
 * Turns a JdoPutTaggingRequest into a finished FlatBuffer message held in a ByteBuffer, using a
 * builder obtained from FlatBufferBuilderFactory.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoPutTaggingRequest;
import com.aliyun.jindodata.api.spec.protos.JdoPutTaggingRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

/**
 * Serializes a JdoPutTaggingRequest as a FlatBuffer message.
 */
public class JdoPutTaggingRequestEncoder extends AbstractJdoProtoEncoder<JdoPutTaggingRequest> {
    public JdoPutTaggingRequestEncoder(JdoPutTaggingRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoPutTaggingRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack writes the request's fields into the builder and returns the root table offset;
        // finish records that root, and dataBuffer() is read only after it so the buffer holds a
        // complete message.
        builder.finish(JdoPutTaggingRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
