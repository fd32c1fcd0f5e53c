/*
 * Packs a JdoSetMetaRequest into a FlatBuffers buffer. The request reaches the
 * AbstractJdoProtoEncoder base through the constructor, and doEncode produces the bytes.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoSetMetaRequest;
import com.aliyun.jindodata.api.spec.protos.JdoSetMetaRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoSetMetaRequestEncoder extends AbstractJdoProtoEncoder<JdoSetMetaRequest> {
    public JdoSetMetaRequestEncoder(JdoSetMetaRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoSetMetaRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // Without finish, the table that pack wrote has no root offset, and the bytes from
        // dataBuffer cannot be read back.
        builder.finish(JdoSetMetaRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
