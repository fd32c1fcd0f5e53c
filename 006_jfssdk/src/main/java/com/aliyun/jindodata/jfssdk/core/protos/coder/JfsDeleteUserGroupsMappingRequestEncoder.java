/*
 * Serializes a JfsDeleteUserGroupsMappingRequest into a FlatBuffers ByteBuffer; construction only
 * forwards the request to the encoder base.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsDeleteUserGroupsMappingRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsDeleteUserGroupsMappingRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsDeleteUserGroupsMappingRequestEncoder
        extends AbstractJdoProtoEncoder<JfsDeleteUserGroupsMappingRequest>
{
    public JfsDeleteUserGroupsMappingRequestEncoder(JfsDeleteUserGroupsMappingRequest protoObj)
    {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsDeleteUserGroupsMappingRequest obj)
    {
        final FlatBufferBuilder fbb = FlatBufferBuilderFactory.getBuilder();
        // Order matters here: pack must finish writing the table before finish records its offset
        // as the root, and dataBuffer comes last to expose the completed bytes.
        fbb.finish(JfsDeleteUserGroupsMappingRequestProto.pack(fbb, obj));
        return fbb.dataBuffer();
    }
}
