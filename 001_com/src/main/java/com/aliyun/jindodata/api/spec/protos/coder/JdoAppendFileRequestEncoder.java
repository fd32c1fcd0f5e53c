/*
 * Turns a JdoAppendFileRequest into an encoded ByteBuffer: doEncode packs it with
 * JdoAppendFileRequestProto.pack on a factory builder and returns the builder's data.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoAppendFileRequest;
import com.aliyun.jindodata.api.spec.protos.JdoAppendFileRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoAppendFileRequestEncoder extends AbstractJdoProtoEncoder<JdoAppendFileRequest> {

    public JdoAppendFileRequestEncoder(JdoAppendFileRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoAppendFileRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish records the packed table as root; it must follow pack and precede reading
        // dataBuffer.
        builder.finish(JdoAppendFileRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
