/*
 * Packs a JdoSetOwnerRequest into a FlatBuffers buffer. The constructor passes the request to the
 * AbstractJdoProtoEncoder base, and doEncode does the encoding.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoSetOwnerRequest;
import com.aliyun.jindodata.api.spec.protos.JdoSetOwnerRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoSetOwnerRequestEncoder extends AbstractJdoProtoEncoder<JdoSetOwnerRequest> {
    public JdoSetOwnerRequestEncoder(JdoSetOwnerRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoSetOwnerRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack returns the table offset; finish records it as root so the bytes dataBuffer returns
        // are decodable.
        builder.finish(JdoSetOwnerRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
