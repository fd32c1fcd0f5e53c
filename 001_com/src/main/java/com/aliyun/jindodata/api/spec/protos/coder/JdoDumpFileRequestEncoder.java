/*
 * Encodes a JdoDumpFileRequest into a FlatBuffers ByteBuffer by packing it into a builder from the
 * factory and returning the finished bytes.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoDumpFileRequest;
import com.aliyun.jindodata.api.spec.protos.JdoDumpFileRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoDumpFileRequestEncoder extends AbstractJdoProtoEncoder<JdoDumpFileRequest> {

    public JdoDumpFileRequestEncoder(JdoDumpFileRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoDumpFileRequest request) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish must wrap the offset from pack before dataBuffer is called, so that the root of
        // the message is recorded.
        builder.finish(JdoDumpFileRequestProto.pack(builder, request));
        return builder.dataBuffer();
    }
}
