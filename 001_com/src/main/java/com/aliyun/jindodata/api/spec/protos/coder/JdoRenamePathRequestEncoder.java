/*
 * Packs a JdoRenamePathRequest into a FlatBuffers buffer. The constructor passes the request to
 * the AbstractJdoProtoEncoder base, and doEncode does the packing.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoRenamePathRequest;
import com.aliyun.jindodata.api.spec.protos.JdoRenamePathRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoRenamePathRequestEncoder extends AbstractJdoProtoEncoder<JdoRenamePathRequest> {
    public JdoRenamePathRequestEncoder(JdoRenamePathRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoRenamePathRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish must mark the table that pack built as root before dataBuffer is read, or no
        // reader can find it.
        builder.finish(JdoRenamePathRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
