/*
 * Converts a JfsFileRemoveAclEntriesRequest into a finished FlatBuffers ByteBuffer; the
 * constructor only forwards the request to the encoder base.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsFileRemoveAclEntriesRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsFileRemoveAclEntriesRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsFileRemoveAclEntriesRequestEncoder
        extends AbstractJdoProtoEncoder<JfsFileRemoveAclEntriesRequest>
{
    public JfsFileRemoveAclEntriesRequestEncoder(JfsFileRemoveAclEntriesRequest protoObj)
    {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsFileRemoveAclEntriesRequest obj)
    {
        final FlatBufferBuilder fbb = FlatBufferBuilderFactory.getBuilder();
        // finish seals the buffer around the table that pack returns; the bytes from dataBuffer
        // are a readable message only once that root offset is written.
        fbb.finish(JfsFileRemoveAclEntriesRequestProto.pack(fbb, obj));
        return fbb.dataBuffer();
    }
}
