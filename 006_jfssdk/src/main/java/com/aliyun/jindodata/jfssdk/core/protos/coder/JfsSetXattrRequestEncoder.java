/*
 * Encodes a set-xattr request into a pooled buffer; the buffer is built lazily by the first
 * encode() and released by close(), after which it is null.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsSetXattrRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsSetXattrRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsSetXattrRequestEncoder extends AbstractJdoProtoEncoder<JfsSetXattrRequest>{

    public JfsSetXattrRequestEncoder(JfsSetXattrRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsSetXattrRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack returns the root offset that finish requires.
        builder.finish(JfsSetXattrRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
