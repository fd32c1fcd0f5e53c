/*
 * Turns a JdoGetLinkTargetRequest into a FlatBuffer-encoded ByteBuffer. doEncode packs the given
 * request with a builder from FlatBufferBuilderFactory and returns the builder's data buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoGetLinkTargetRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetLinkTargetRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoGetLinkTargetRequestEncoder extends AbstractJdoProtoEncoder<JdoGetLinkTargetRequest> {
    public JdoGetLinkTargetRequestEncoder(JdoGetLinkTargetRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoGetLinkTargetRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // Order matters here: pack supplies the root offset, finish seals it, and only then is
        // dataBuffer a complete message.
        builder.finish(JdoGetLinkTargetRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
