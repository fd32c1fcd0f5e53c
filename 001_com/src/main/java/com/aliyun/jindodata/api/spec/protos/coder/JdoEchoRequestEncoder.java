/*
 * Encodes a JdoEchoRequest as a FlatBuffers message by packing it into a builder from the factory
 * and returning the finished data buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoEchoRequest;
import com.aliyun.jindodata.api.spec.protos.JdoEchoRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoEchoRequestEncoder extends AbstractJdoProtoEncoder<JdoEchoRequest> {

    public JdoEchoRequestEncoder(JdoEchoRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoEchoRequest request) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish has to follow pack and precede dataBuffer, so that the packed table is marked as
        // the message root.
        builder.finish(JdoEchoRequestProto.pack(builder, request));
        return builder.dataBuffer();
    }
}
