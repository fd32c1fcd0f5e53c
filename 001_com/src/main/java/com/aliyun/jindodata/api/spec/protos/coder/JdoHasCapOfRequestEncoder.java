/*
 * Turns a JdoHasCapOfRequest into a FlatBuffer-encoded ByteBuffer. doEncode packs the given
 * request with a builder from FlatBufferBuilderFactory and returns the builder's data buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoHasCapOfRequest;
import com.aliyun.jindodata.api.spec.protos.JdoHasCapOfRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoHasCapOfRequestEncoder extends AbstractJdoProtoEncoder<JdoHasCapOfRequest> {
    public JdoHasCapOfRequestEncoder(JdoHasCapOfRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoHasCapOfRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack returns the root offset, finish records it, and only after that does dataBuffer
        // hold a complete message.
        builder.finish(JdoHasCapOfRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
