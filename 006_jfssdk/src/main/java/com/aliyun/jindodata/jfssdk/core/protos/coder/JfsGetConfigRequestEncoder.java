/*
 * Encodes a JfsGetConfigRequest into a ByteBuffer by packing it into a factory-supplied
 * FlatBufferBuilder with JfsGetConfigRequestProto.pack, finishing the build, and returning the
 * builder's data buffer.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsGetConfigRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetConfigRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsGetConfigRequestEncoder
    extends AbstractJdoProtoEncoder<JfsGetConfigRequest> {

    public JfsGetConfigRequestEncoder(JfsGetConfigRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsGetConfigRequest protoObj) {
        final FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // The offset that pack returns becomes the root passed to finish, so a reader can find the
        // request table from the start of the buffer.
        builder.finish(JfsGetConfigRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
