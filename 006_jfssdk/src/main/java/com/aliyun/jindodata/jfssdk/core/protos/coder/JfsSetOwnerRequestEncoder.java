/*
 * Encodes a JfsSetOwnerRequest into a finished FlatBuffers byte buffer by packing it into a
 * builder supplied by the factory.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsSetOwnerRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsSetOwnerRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsSetOwnerRequestEncoder extends AbstractJdoProtoEncoder<JfsSetOwnerRequest>{

    public JfsSetOwnerRequestEncoder(JfsSetOwnerRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsSetOwnerRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish must take pack's returned offset before dataBuffer is read, so that the request
        // table is the buffer's root.
        builder.finish(JfsSetOwnerRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
