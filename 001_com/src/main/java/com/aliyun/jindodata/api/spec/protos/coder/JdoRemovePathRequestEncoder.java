/*
 * Packs a JdoRemovePathRequest into a FlatBuffers buffer. The request goes to the
 * AbstractJdoProtoEncoder base through the constructor, and doEncode builds the bytes.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoRemovePathRequest;
import com.aliyun.jindodata.api.spec.protos.JdoRemovePathRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoRemovePathRequestEncoder extends AbstractJdoProtoEncoder<JdoRemovePathRequest> {
    public JdoRemovePathRequestEncoder(JdoRemovePathRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoRemovePathRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // The root offset from pack is written by finish, so dataBuffer then returns complete,
        // readable bytes.
        builder.finish(JdoRemovePathRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
