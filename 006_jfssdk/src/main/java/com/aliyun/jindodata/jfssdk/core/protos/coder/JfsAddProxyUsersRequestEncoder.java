/*
 * Encodes the list request into one buffer; repeated encode() calls reuse the cached buffer, and
 * close() hands it back to the pool, after which getEncodeBuffer() is null.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsAddProxyUsersRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsAddProxyUsersRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

/**
 * Serializes a JfsAddProxyUsersRequest (a list of proxy users) into a finished FlatBuffer.
 */
public class JfsAddProxyUsersRequestEncoder
    extends AbstractJdoProtoEncoder<JfsAddProxyUsersRequest> {

    public JfsAddProxyUsersRequestEncoder(JfsAddProxyUsersRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsAddProxyUsersRequest protoObj) {
        final FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // The offset from pack is the root that finish records, and dataBuffer is taken only after
        // finish so the root is in place.
        builder.finish(JfsAddProxyUsersRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
