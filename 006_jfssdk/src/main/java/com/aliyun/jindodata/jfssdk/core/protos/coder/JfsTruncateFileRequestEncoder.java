/*
 * Encodes a truncate-file request; one buffer per encoder is built on the first encode() and
 * reused until close() returns it to the pool.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsTruncateFileRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsTruncateFileRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsTruncateFileRequestEncoder extends AbstractJdoProtoEncoder<JfsTruncateFileRequest>{

    public JfsTruncateFileRequestEncoder(JfsTruncateFileRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsTruncateFileRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack runs before finish because finish needs its root offset.
        builder.finish(JfsTruncateFileRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
