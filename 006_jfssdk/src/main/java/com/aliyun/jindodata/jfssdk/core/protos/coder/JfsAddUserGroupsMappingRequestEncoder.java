/*
 * Encodes one user-to-groups mapping for the native call; the buffer is built on the first
 * encode(), kept for later calls, and released to the pool by close().
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsAddUserGroupsMappingRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsAddUserGroupsMappingRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

/**
 * Serializes a JfsAddUserGroupsMappingRequest (one user-to-groups mapping) into a finished FlatBuffer.
 */
public class JfsAddUserGroupsMappingRequestEncoder
    extends AbstractJdoProtoEncoder<JfsAddUserGroupsMappingRequest> {

    public JfsAddUserGroupsMappingRequestEncoder(JfsAddUserGroupsMappingRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsAddUserGroupsMappingRequest protoObj) {
        final FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack serializes the mapping and returns its offset, which finish must get as the root
        // before dataBuffer is returned.
        builder.finish(JfsAddUserGroupsMappingRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
