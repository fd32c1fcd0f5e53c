/*
 * Encodes a create-file request into a buffer the encoder holds until close(); using it in
 * try-with-resources makes sure the pooled buffer is returned.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsCreateFileRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsCreateFileRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

/**
 * Serializes a JfsCreateFileRequest into a finished FlatBuffer.
 */
public class JfsCreateFileRequestEncoder
    extends AbstractJdoProtoEncoder<JfsCreateFileRequest> {

    public JfsCreateFileRequestEncoder(JfsCreateFileRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsCreateFileRequest protoObj) {
        final FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack must come first because finish needs its root offset.
        builder.finish(JfsCreateFileRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
