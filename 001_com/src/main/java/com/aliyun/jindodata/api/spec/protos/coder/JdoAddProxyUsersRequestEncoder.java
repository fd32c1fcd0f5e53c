/*
 * Turns a JdoAddProxyUsersRequest into an encoded ByteBuffer: doEncode packs it with
 * JdoAddProxyUsersRequestProto.pack on a factory builder and returns the builder's data.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoAddProxyUsersRequest;
import com.aliyun.jindodata.api.spec.protos.JdoAddProxyUsersRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoAddProxyUsersRequestEncoder extends AbstractJdoProtoEncoder<JdoAddProxyUsersRequest> {

    public JdoAddProxyUsersRequestEncoder(JdoAddProxyUsersRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoAddProxyUsersRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish records the packed table as root; it must follow pack and come before dataBuffer
        // is taken.
        builder.finish(JdoAddProxyUsersRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
