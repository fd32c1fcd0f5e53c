/*
 * Encodes a JfsCreateSymlinkRequest as FlatBuffers bytes, with the request passed up to the
 * encoder base at construction.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsCreateSymlinkRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsCreateSymlinkRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsCreateSymlinkRequestEncoder extends AbstractJdoProtoEncoder<JfsCreateSymlinkRequest>
{
    public JfsCreateSymlinkRequestEncoder(JfsCreateSymlinkRequest protoObj)
    {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsCreateSymlinkRequest obj)
    {
        final FlatBufferBuilder fbb = FlatBufferBuilderFactory.getBuilder();
        // The request is packed first, since finish needs the completed table offset to write as
        // the root.
        fbb.finish(JfsCreateSymlinkRequestProto.pack(fbb, obj));
        return fbb.dataBuffer();
    }
}
