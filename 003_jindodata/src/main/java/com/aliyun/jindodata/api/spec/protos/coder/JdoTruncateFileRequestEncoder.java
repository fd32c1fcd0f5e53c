/*
 * Encodes a JdoTruncateFileRequest as a FlatBuffer, the form the native side reads, and returns
 * the builder's data buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoTruncateFileRequest;
import com.aliyun.jindodata.api.spec.protos.JdoTruncateFileRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

/**
 * Serializes a JdoTruncateFileRequest as a FlatBuffer message.
 */
public class JdoTruncateFileRequestEncoder extends AbstractJdoProtoEncoder<JdoTruncateFileRequest> {
    public JdoTruncateFileRequestEncoder(JdoTruncateFileRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoTruncateFileRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // The order matters: pack must run against the same builder that finish closes, and finish
        // must come before dataBuffer() so the returned buffer starts at the finished root.
        builder.finish(JdoTruncateFileRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
