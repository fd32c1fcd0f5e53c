/*
 * Serializes a JdoDumpMetricsRequest into a FlatBuffer byte buffer by packing it with a builder
 * from FlatBufferBuilderFactory and finishing at the packed root.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoDumpMetricsRequest;
import com.aliyun.jindodata.api.spec.protos.JdoDumpMetricsRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoDumpMetricsRequestEncoder extends AbstractJdoProtoEncoder<JdoDumpMetricsRequest> {
    public JdoDumpMetricsRequestEncoder(JdoDumpMetricsRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoDumpMetricsRequest jdoDumpMetricsRequest) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack returns the offset of the request's root table. finish marks that offset as the
        // buffer root before dataBuffer hands back the bytes.
        int protoOffset = JdoDumpMetricsRequestProto.pack(builder, jdoDumpMetricsRequest);
        builder.finish(protoOffset);
        return builder.dataBuffer();
    }
}
