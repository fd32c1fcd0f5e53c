/*
 * Builds the wire form of an uncache request: doEncode takes a builder from
 * FlatBufferBuilderFactory, packs the request object into it as a table, marks that table as the
 * root and returns the builder's data buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoUncacheRequest;
import com.aliyun.jindodata.api.spec.protos.JdoUncacheRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

/**
 * Serializes a JdoUncacheRequest as a FlatBuffer message.
 */
public class JdoUncacheRequestEncoder extends AbstractJdoProtoEncoder<JdoUncacheRequest> {
    public JdoUncacheRequestEncoder(JdoUncacheRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoUncacheRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish must run before dataBuffer, because it records the offset of the root table that
        // pack returned, and readers start from that offset.
        builder.finish(JdoUncacheRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
