/*
 * Packs an append-file request into a FlatBuffer for native code; the base encoder's encode()
 * calls doEncode at most once and keeps the result.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsAppendFileRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsAppendFileRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

/**
 * Serializes a JfsAppendFileRequest into a finished FlatBuffer.
 */
public class JfsAppendFileRequestEncoder
    extends AbstractJdoProtoEncoder<JfsAppendFileRequest> {

    public JfsAppendFileRequestEncoder(JfsAppendFileRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsAppendFileRequest protoObj) {
        final FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack writes the request into the builder and returns its root offset; finish marks that
        // root, and it must run before dataBuffer is read.
        builder.finish(JfsAppendFileRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
