/*
 * Serializes a JfsFileRemoveAclRequest into FlatBuffers bytes via the shared encoder base.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsFileRemoveAclRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsFileRemoveAclRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsFileRemoveAclRequestEncoder
        extends AbstractJdoProtoEncoder<JfsFileRemoveAclRequest>
{
    public JfsFileRemoveAclRequestEncoder(JfsFileRemoveAclRequest protoObj)
    {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsFileRemoveAclRequest obj)
    {
        final FlatBufferBuilder fbb = FlatBufferBuilderFactory.getBuilder();
        // pack yields the offset of the request table and finish stores it as the root, so the
        // data buffer returned next can be parsed from its start.
        fbb.finish(JfsFileRemoveAclRequestProto.pack(fbb, obj));
        return fbb.dataBuffer();
    }
}
