/*
 * Encodes a file-closed query request as a flatbuffer. A builder from the factory packs the
 * request, finish marks it as the root table, and the finished data buffer is returned.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsIsFileClosedRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsIsFileClosedRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsIsFileClosedRequestEncoder extends AbstractJdoProtoEncoder<JfsIsFileClosedRequest> {

    public JfsIsFileClosedRequestEncoder(JfsIsFileClosedRequest jfsIsFileClosedRequest) {
        super(jfsIsFileClosedRequest);
    }

    @Override
    protected ByteBuffer doEncode(JfsIsFileClosedRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // Without finish, dataBuffer would not expose a buffer that starts at a valid root.
        builder.finish(JfsIsFileClosedRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }

}
