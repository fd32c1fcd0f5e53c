/*
 * Turns a JdoConcatFileRequest into an encoded ByteBuffer: doEncode packs it with
 * JdoConcatFileRequestProto.pack on a factory builder and returns the builder's data.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoConcatFileRequest;
import com.aliyun.jindodata.api.spec.protos.JdoConcatFileRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoConcatFileRequestEncoder extends AbstractJdoProtoEncoder<JdoConcatFileRequest> {

    public JdoConcatFileRequestEncoder(JdoConcatFileRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoConcatFileRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish sets the packed table as root; it must follow pack and come before dataBuffer is
        // read.
        builder.finish(JdoConcatFileRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
