/*
 * Turns a JdoArchiveRequest into an encoded ByteBuffer: doEncode packs it with
 * JdoArchiveRequestProto.pack on a factory builder and returns the builder's data.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoArchiveRequest;
import com.aliyun.jindodata.api.spec.protos.JdoArchiveRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoArchiveRequestEncoder extends AbstractJdoProtoEncoder<JdoArchiveRequest> {

    public JdoArchiveRequestEncoder(JdoArchiveRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoArchiveRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish sets the packed table as root, so it must follow pack and come before dataBuffer.
        builder.finish(JdoArchiveRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
