/*
 * Encodes a JdoListProxyUsersRequest as a FlatBuffer: the constructor passes the request to the
 * base encoder, and the doEncode hook packs it into a builder and returns the finished bytes.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoListProxyUsersRequest;
import com.aliyun.jindodata.api.spec.protos.JdoListProxyUsersRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoListProxyUsersRequestEncoder extends AbstractJdoProtoEncoder<JdoListProxyUsersRequest> {

    public JdoListProxyUsersRequestEncoder(JdoListProxyUsersRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoListProxyUsersRequest protoObj) {
        FlatBufferBuilder fbb = FlatBufferBuilderFactory.getBuilder();
        // pack writes the request's fields and returns the table offset, and finish records it as
        // the root; without finish a reader could not locate the table.
        fbb.finish(JdoListProxyUsersRequestProto.pack(fbb, protoObj));
        return fbb.dataBuffer();
    }
}
