/*
 * Encodes a JfsFileModifyAclEntriesRequest into FlatBuffers bytes with a builder obtained from the
 * shared factory.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsFileModifyAclEntriesRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsFileModifyAclEntriesRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsFileModifyAclEntriesRequestEncoder
        extends AbstractJdoProtoEncoder<JfsFileModifyAclEntriesRequest>
{
    public JfsFileModifyAclEntriesRequestEncoder(JfsFileModifyAclEntriesRequest protoObj)
    {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsFileModifyAclEntriesRequest obj)
    {
        final FlatBufferBuilder fbb = FlatBufferBuilderFactory.getBuilder();
        // Packing comes first and finish second, since only a finished buffer has the root offset
        // that lets a reader locate the request table.
        fbb.finish(JfsFileModifyAclEntriesRequestProto.pack(fbb, obj));
        return fbb.dataBuffer();
    }
}
