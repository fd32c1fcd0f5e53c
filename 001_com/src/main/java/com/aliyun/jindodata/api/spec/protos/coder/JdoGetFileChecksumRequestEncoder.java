/*
 * Turns a JdoGetFileChecksumRequest into a FlatBuffer-encoded ByteBuffer. doEncode packs the given
 * request with a builder from FlatBufferBuilderFactory and returns the builder's data buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoGetFileChecksumRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileChecksumRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoGetFileChecksumRequestEncoder extends AbstractJdoProtoEncoder<JdoGetFileChecksumRequest> {
    public JdoGetFileChecksumRequestEncoder(JdoGetFileChecksumRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoGetFileChecksumRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack must come first because finish needs its root offset, and finish must come before
        // dataBuffer so the buffer is complete.
        builder.finish(JdoGetFileChecksumRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
