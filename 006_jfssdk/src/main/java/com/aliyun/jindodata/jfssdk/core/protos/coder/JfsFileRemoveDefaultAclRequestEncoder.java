/*
 * Encodes a JfsFileRemoveDefaultAclRequest as a FlatBuffers ByteBuffer, with construction just
 * handing the request to the encoder base.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsFileRemoveDefaultAclRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsFileRemoveDefaultAclRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsFileRemoveDefaultAclRequestEncoder
        extends AbstractJdoProtoEncoder<JfsFileRemoveDefaultAclRequest>
{
    public JfsFileRemoveDefaultAclRequestEncoder(JfsFileRemoveDefaultAclRequest protoObj)
    {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsFileRemoveDefaultAclRequest obj)
    {
        final FlatBufferBuilder fbb = FlatBufferBuilderFactory.getBuilder();
        // The table must be fully packed before finish, because finish writes its offset as the
        // root and nothing more can be added to the buffer afterwards.
        fbb.finish(JfsFileRemoveDefaultAclRequestProto.pack(fbb, obj));
        return fbb.dataBuffer();
    }
}
