/*
 * Serializes a JdoFinalizeFileRequest into FlatBuffers bytes by packing it through its proto class
 * with a builder from the factory and returning the finished buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoFinalizeFileRequest;
import com.aliyun.jindodata.api.spec.protos.JdoFinalizeFileRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoFinalizeFileRequestEncoder extends AbstractJdoProtoEncoder<JdoFinalizeFileRequest> {

    public JdoFinalizeFileRequestEncoder(JdoFinalizeFileRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoFinalizeFileRequest request) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack yields the root table offset, and finish records it, so the buffer from dataBuffer
        // holds a complete message.
        builder.finish(JdoFinalizeFileRequestProto.pack(builder, request));
        return builder.dataBuffer();
    }
}
