/*
 * Encodes a list-status request as a flatbuffer. A factory-supplied builder packs the request,
 * finish marks it as root, and the finished data buffer is handed back.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsListStatusRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsListStatusRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsListStatusRequestEncoder extends AbstractJdoProtoEncoder<JfsListStatusRequest> {

    public JfsListStatusRequestEncoder(JfsListStatusRequest jfsListStatusRequest) {
        super(jfsListStatusRequest);
    }

    @Override
    protected ByteBuffer doEncode(JfsListStatusRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // The offset returned by pack becomes the root through finish, and the reader starts from
        // that root.
        builder.finish(JfsListStatusRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }

}
