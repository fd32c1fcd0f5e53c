/*
 * Encodes a JfsRemovePathRequest as FlatBuffers bytes, packing it through its generated helper
 * into a builder from the factory.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsRemovePathRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsRemovePathRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsRemovePathRequestEncoder extends AbstractJdoProtoEncoder<JfsRemovePathRequest>{

    public JfsRemovePathRequestEncoder(JfsRemovePathRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsRemovePathRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack returns the offset of the request table, and finish makes it the root; only a
        // finished builder yields a complete dataBuffer.
        builder.finish(JfsRemovePathRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
