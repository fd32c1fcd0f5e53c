/*
 * Encodes a JdolistDirectoryIterativeRequest as a FlatBuffer message in a ByteBuffer, using a
 * builder from FlatBufferBuilderFactory; the constructor only passes the request to the base
 * encoder.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdolistDirectoryIterativeRequest;
import com.aliyun.jindodata.api.spec.protos.JdolistDirectoryIterativeRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

/**
 * Serializes a JdolistDirectoryIterativeRequest as a FlatBuffer message.
 */
public class JdolistDirectoryIterativeRequestEncoder extends AbstractJdoProtoEncoder<JdolistDirectoryIterativeRequest> {
    public JdolistDirectoryIterativeRequestEncoder(JdolistDirectoryIterativeRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdolistDirectoryIterativeRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // The offset returned by pack is the request's root table; finish records it, and only
        // after that does dataBuffer() hold a readable message.
        builder.finish(JdolistDirectoryIterativeRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
