/*
 * Turns a JdoInitFileSystemRequest into a FlatBuffer-encoded ByteBuffer. doEncode packs the given
 * request with a builder from FlatBufferBuilderFactory and returns the builder's data buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoInitFileSystemRequest;
import com.aliyun.jindodata.api.spec.protos.JdoInitFileSystemRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoInitFileSystemRequestEncoder extends AbstractJdoProtoEncoder<JdoInitFileSystemRequest> {
    public JdoInitFileSystemRequestEncoder(JdoInitFileSystemRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoInitFileSystemRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // The root offset from pack is recorded by finish; reading dataBuffer before that step
        // would return an unfinished buffer.
        builder.finish(JdoInitFileSystemRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
