/*
 * Serializes a JfsFileGetAclStatusRequest into a FlatBuffers ByteBuffer through the common encoder
 * base.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsFileGetAclStatusRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsFileGetAclStatusRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsFileGetAclStatusRequestEncoder
        extends AbstractJdoProtoEncoder<JfsFileGetAclStatusRequest>
{
    public JfsFileGetAclStatusRequestEncoder(JfsFileGetAclStatusRequest protoObj)
    {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsFileGetAclStatusRequest obj)
    {
        final FlatBufferBuilder fbb = FlatBufferBuilderFactory.getBuilder();
        // pack writes obj into the builder and returns its table offset; finish records that
        // offset as the root, which must happen before dataBuffer is read.
        fbb.finish(JfsFileGetAclStatusRequestProto.pack(fbb, obj));
        return fbb.dataBuffer();
    }
}
