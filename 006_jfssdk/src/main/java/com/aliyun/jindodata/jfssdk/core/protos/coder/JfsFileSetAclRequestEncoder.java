/*
 * Serializes a JfsFileSetAclRequest into a FlatBuffers ByteBuffer using a factory-supplied
 * builder.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsFileSetAclRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsFileSetAclRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsFileSetAclRequestEncoder
        extends AbstractJdoProtoEncoder<JfsFileSetAclRequest>
{
    public JfsFileSetAclRequestEncoder(JfsFileSetAclRequest protoObj)
    {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsFileSetAclRequest obj)
    {
        final FlatBufferBuilder fbb = FlatBufferBuilderFactory.getBuilder();
        // finish marks the packed request table as the buffer root, and dataBuffer then exposes
        // the completed bytes to the caller.
        fbb.finish(JfsFileSetAclRequestProto.pack(fbb, obj));
        return fbb.dataBuffer();
    }
}
