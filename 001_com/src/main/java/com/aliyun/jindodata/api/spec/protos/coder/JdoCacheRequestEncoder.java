/*
 * Turns a JdoCacheRequest into an encoded ByteBuffer: doEncode packs it with
 * JdoCacheRequestProto.pack on a factory builder and returns the builder's data.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoCacheRequest;
import com.aliyun.jindodata.api.spec.protos.JdoCacheRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoCacheRequestEncoder extends AbstractJdoProtoEncoder<JdoCacheRequest> {

    public JdoCacheRequestEncoder(JdoCacheRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoCacheRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish sets the packed table as root, so it must follow pack and precede dataBuffer.
        builder.finish(JdoCacheRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
