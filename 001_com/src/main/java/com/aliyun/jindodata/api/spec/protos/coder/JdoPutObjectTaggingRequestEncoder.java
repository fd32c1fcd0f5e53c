/*
 * Packs a JdoPutObjectTaggingRequest into a FlatBuffers buffer. The request reaches the
 * AbstractJdoProtoEncoder base through the constructor, and doEncode does the packing.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoPutObjectTaggingRequest;
import com.aliyun.jindodata.api.spec.protos.JdoPutObjectTaggingRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoPutObjectTaggingRequestEncoder extends AbstractJdoProtoEncoder<JdoPutObjectTaggingRequest> {
    public JdoPutObjectTaggingRequestEncoder(JdoPutObjectTaggingRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoPutObjectTaggingRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish anchors the table that pack wrote as the root; reading dataBuffer first would
        // yield bytes with no root offset.
        builder.finish(JdoPutObjectTaggingRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
