/*
 * Serializes an extended list-status request to flatbuffer bytes. doEncode packs the request with
 * a factory builder, finishes that table as root, and returns the data buffer.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsListStatusExtRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsListStatusExtRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsListStatusExtRequestEncoder extends AbstractJdoProtoEncoder<JfsListStatusExtRequest> {

    public JfsListStatusExtRequestEncoder(JfsListStatusExtRequest jfsListStatusExtRequest) {
        super(jfsListStatusExtRequest);
    }

    @Override
    protected ByteBuffer doEncode(JfsListStatusExtRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish writes the root offset, and without it dataBuffer would not begin at a readable
        // table.
        builder.finish(JfsListStatusExtRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
