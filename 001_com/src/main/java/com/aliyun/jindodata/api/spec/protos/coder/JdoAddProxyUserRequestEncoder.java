/*
 * Turns a JdoAddProxyUserRequest into an encoded ByteBuffer: doEncode packs the object with
 * JdoAddProxyUserRequestProto.pack on a factory builder and returns that builder's data.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoAddProxyUserRequest;
import com.aliyun.jindodata.api.spec.protos.JdoAddProxyUserRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoAddProxyUserRequestEncoder extends AbstractJdoProtoEncoder<JdoAddProxyUserRequest> {

    public JdoAddProxyUserRequestEncoder(JdoAddProxyUserRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoAddProxyUserRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish marks the packed table as the buffer root, so it must run after pack and before
        // dataBuffer is read.
        builder.finish(JdoAddProxyUserRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
