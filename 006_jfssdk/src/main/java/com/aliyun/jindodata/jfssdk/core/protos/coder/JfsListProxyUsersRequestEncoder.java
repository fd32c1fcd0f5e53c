/*
 * Packs a proxy-users listing request into a flatbuffer. The request is written through a factory
 * builder, finished as the root table, and returned as the builder's data buffer.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsListProxyUsersRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsListProxyUsersRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsListProxyUsersRequestEncoder extends AbstractJdoProtoEncoder<JfsListProxyUsersRequest> {

    public JfsListProxyUsersRequestEncoder(JfsListProxyUsersRequest jfsListProxyUsersRequest) {
        super(jfsListProxyUsersRequest);
    }

    @Override
    protected ByteBuffer doEncode(JfsListProxyUsersRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // Calling finish before dataBuffer is required, since the root offset is what lets the
        // reader find the packed request.
        builder.finish(JfsListProxyUsersRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }

}
