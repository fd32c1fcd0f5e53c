/*
 * Serializes a JdoGetLocalStoragePolicyRequest into a FlatBuffer byte buffer by packing it with a
 * builder from FlatBufferBuilderFactory.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoGetLocalStoragePolicyRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetLocalStoragePolicyRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoGetLocalStoragePolicyRequestEncoder extends AbstractJdoProtoEncoder<JdoGetLocalStoragePolicyRequest> {
    public JdoGetLocalStoragePolicyRequestEncoder(JdoGetLocalStoragePolicyRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoGetLocalStoragePolicyRequest jdoGetLocalStoragePolicyRequest) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack lays the request out in the builder and yields the offset of its root table.
        int protoOffset = JdoGetLocalStoragePolicyRequestProto.pack(builder, jdoGetLocalStoragePolicyRequest);
        // Finishing at that offset makes the request the buffer root. The builder's data is taken
        // only after this step.
        builder.finish(protoOffset);
        return builder.dataBuffer();
    }
}
