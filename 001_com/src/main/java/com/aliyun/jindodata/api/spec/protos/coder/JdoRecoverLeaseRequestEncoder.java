/*
 * Packs a JdoRecoverLeaseRequest into a FlatBuffers buffer. The constructor passes the request to
 * the AbstractJdoProtoEncoder base, and doEncode produces the encoded bytes.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoRecoverLeaseRequest;
import com.aliyun.jindodata.api.spec.protos.JdoRecoverLeaseRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoRecoverLeaseRequestEncoder extends AbstractJdoProtoEncoder<JdoRecoverLeaseRequest> {
    public JdoRecoverLeaseRequestEncoder(JdoRecoverLeaseRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoRecoverLeaseRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish turns the offset from pack into the buffer's root, which readers need; it must
        // come before dataBuffer.
        builder.finish(JdoRecoverLeaseRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
