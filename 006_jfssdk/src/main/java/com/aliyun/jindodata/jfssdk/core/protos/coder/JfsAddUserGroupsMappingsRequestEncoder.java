/*
 * Same flow as the single-mapping encoder but for a list request: encode() builds the buffer once,
 * getEncodeBuffer() exposes it, and close() returns it to the pool.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsAddUserGroupsMappingsRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsAddUserGroupsMappingsRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

/**
 * Serializes a JfsAddUserGroupsMappingsRequest (a list of mappings) into a finished FlatBuffer.
 */
public class JfsAddUserGroupsMappingsRequestEncoder
    extends AbstractJdoProtoEncoder<JfsAddUserGroupsMappingsRequest> {

    public JfsAddUserGroupsMappingsRequestEncoder(JfsAddUserGroupsMappingsRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsAddUserGroupsMappingsRequest protoObj) {
        final FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish records the offset from pack as the root, so a reader can find the table starting
        // at the buffer's position.
        builder.finish(JfsAddUserGroupsMappingsRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
