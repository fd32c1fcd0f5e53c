/*
 * Serializes a JdolistDirectoryRequest to a FlatBuffer ByteBuffer; the request object itself is
 * passed in through the base encoder.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdolistDirectoryRequest;
import com.aliyun.jindodata.api.spec.protos.JdolistDirectoryRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

/**
 * Serializes a JdolistDirectoryRequest as a FlatBuffer message.
 */
public class JdolistDirectoryRequestEncoder extends AbstractJdoProtoEncoder<JdolistDirectoryRequest> {
    public JdolistDirectoryRequestEncoder(JdolistDirectoryRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdolistDirectoryRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack and finish must use the one builder obtained above: pack returns the root offset,
        // and finish marks it before dataBuffer() is returned.
        builder.finish(JdolistDirectoryRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
