/*
 * Serializes a JdoDumpInventoryRequest to FlatBuffers bytes. doEncode packs the request through
 * its proto class into a builder from the factory, then returns the finished buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoDumpInventoryRequest;
import com.aliyun.jindodata.api.spec.protos.JdoDumpInventoryRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoDumpInventoryRequestEncoder extends AbstractJdoProtoEncoder<JdoDumpInventoryRequest> {

    public JdoDumpInventoryRequestEncoder(JdoDumpInventoryRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoDumpInventoryRequest request) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack returns the root table offset, and finish records it so that dataBuffer returns a
        // readable message.
        builder.finish(JdoDumpInventoryRequestProto.pack(builder, request));
        return builder.dataBuffer();
    }
}
