/*
 * Serializes a JfsListUserGroupsMappingsRequest into a FlatBuffers byte buffer: the one doEncode
 * override packs the request through its generated proto helper and returns the finished buffer.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsListUserGroupsMappingsRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsListUserGroupsMappingsRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsListUserGroupsMappingsRequestEncoder extends AbstractJdoProtoEncoder<JfsListUserGroupsMappingsRequest>{

    public JfsListUserGroupsMappingsRequestEncoder(JfsListUserGroupsMappingsRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsListUserGroupsMappingsRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack writes the request's fields into the builder and returns the offset of its table;
        // finish marks that table as the root and must come before dataBuffer is read.
        builder.finish(JfsListUserGroupsMappingsRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
