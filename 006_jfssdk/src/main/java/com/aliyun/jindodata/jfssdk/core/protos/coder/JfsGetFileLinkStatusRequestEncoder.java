/*
 * Serializes a JfsGetFileLinkStatusRequest into a ByteBuffer by packing it with
 * JfsGetFileLinkStatusRequestProto.pack into a builder from FlatBufferBuilderFactory and finishing
 * with the packed offset as root.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsGetFileLinkStatusRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetFileLinkStatusRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsGetFileLinkStatusRequestEncoder
    extends AbstractJdoProtoEncoder<JfsGetFileLinkStatusRequest> {

    public JfsGetFileLinkStatusRequestEncoder(JfsGetFileLinkStatusRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsGetFileLinkStatusRequest protoObj) {
        final FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        builder.finish(JfsGetFileLinkStatusRequestProto.pack(builder, protoObj));
        // Returned only after finish, so the buffer already holds the root offset that a reader
        // starts from.
        return builder.dataBuffer();
    }
}
