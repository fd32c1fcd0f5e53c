/*
 * Turns a JdoCreateFileRequest into an encoded ByteBuffer: doEncode packs it with
 * JdoCreateFileRequestProto.pack on a factory builder and returns the builder's data.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoCreateFileRequest;
import com.aliyun.jindodata.api.spec.protos.JdoCreateFileRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoCreateFileRequestEncoder extends AbstractJdoProtoEncoder<JdoCreateFileRequest> {

    public JdoCreateFileRequestEncoder(JdoCreateFileRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoCreateFileRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish sets the packed table as root; it must follow pack and come before dataBuffer is
        // read.
        builder.finish(JdoCreateFileRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
