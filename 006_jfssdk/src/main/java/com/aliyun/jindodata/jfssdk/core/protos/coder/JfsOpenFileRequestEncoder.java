/*
 * Encodes a JfsOpenFileRequest into FlatBuffers bytes: pack fills a factory-supplied builder,
 * finish seals it, and dataBuffer returns the result.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsOpenFileRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsOpenFileRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsOpenFileRequestEncoder extends AbstractJdoProtoEncoder<JfsOpenFileRequest>{

    public JfsOpenFileRequestEncoder(JfsOpenFileRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsOpenFileRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // The offset that pack returns is passed straight to finish so that the request table
        // becomes the buffer's root object.
        builder.finish(JfsOpenFileRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
