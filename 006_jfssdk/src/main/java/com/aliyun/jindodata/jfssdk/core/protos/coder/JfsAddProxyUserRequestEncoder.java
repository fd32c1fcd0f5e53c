/*
 * Builds the buffer for one add-proxy-user call; base encode() calls doEncode only while none is
 * cached, and after close() the buffer is back in the pool and must not be read.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsAddProxyUserRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsAddProxyUserRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

/**
 * Serializes a JfsAddProxyUserRequest (one proxy user) into a finished FlatBuffer.
 */
public class JfsAddProxyUserRequestEncoder
    extends AbstractJdoProtoEncoder<JfsAddProxyUserRequest> {

    public JfsAddProxyUserRequestEncoder(JfsAddProxyUserRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsAddProxyUserRequest protoObj) {
        final FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish needs the root offset that pack returns, and dataBuffer holds complete bytes only
        // after finish.
        builder.finish(JfsAddProxyUserRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
