/*
 * Encodes a JfsGetObjectTaggingRequest into a ByteBuffer. doEncode gets a builder from
 * FlatBufferBuilderFactory, packs the request, finishes on the returned root, and returns the
 * builder's data buffer.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsGetObjectTaggingRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetObjectTaggingRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsGetObjectTaggingRequestEncoder extends AbstractJdoProtoEncoder<JfsGetObjectTaggingRequest> {

    public JfsGetObjectTaggingRequestEncoder(JfsGetObjectTaggingRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsGetObjectTaggingRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        int param = JfsGetObjectTaggingRequestProto.pack(builder, protoObj);
        // finish uses the int that pack returned, so these calls keep this order.
        builder.finish(param);
        ByteBuffer buffer = builder.dataBuffer();
        return buffer;
    }
}
