/*
 * Turns a JdoIsFileClosedRequest into a FlatBuffer-encoded ByteBuffer. doEncode packs the given
 * request with a builder from FlatBufferBuilderFactory and returns the builder's data buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoIsFileClosedRequest;
import com.aliyun.jindodata.api.spec.protos.JdoIsFileClosedRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoIsFileClosedRequestEncoder extends AbstractJdoProtoEncoder<JdoIsFileClosedRequest> {
    public JdoIsFileClosedRequestEncoder(JdoIsFileClosedRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoIsFileClosedRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack supplies the root offset and finish seals it; dataBuffer comes last so the buffer
        // is a valid message.
        builder.finish(JdoIsFileClosedRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
