/*
 * Builds the wire form of an unmount request: doEncode takes a builder from
 * FlatBufferBuilderFactory, packs the request object into it as a table, marks that table as the
 * root and returns the builder's data buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoUnmountRequest;
import com.aliyun.jindodata.api.spec.protos.JdoUnmountRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

/**
 * Serializes a JdoUnmountRequest as a FlatBuffer message.
 */
public class JdoUnmountRequestEncoder extends AbstractJdoProtoEncoder<JdoUnmountRequest> {
    public JdoUnmountRequestEncoder(JdoUnmountRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoUnmountRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish must run before dataBuffer, because it records the offset of the root table that
        // pack returned, and readers start from that offset.
        builder.finish(JdoUnmountRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
