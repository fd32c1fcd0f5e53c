/*
 * Encodes a JfsGetDirectoryStatsRequest into a ByteBuffer: doEncode takes a builder from
 * FlatBufferBuilderFactory, packs the request with JfsGetDirectoryStatsRequestProto.pack, and
 * finishes the build with the returned offset as root.
 */
package com.aliyun.jindodata.jfssdk.core.protos.coder;

import com.aliyun.jindodata.jfssdk.core.protos.JfsGetDirectoryStatsRequest;
import com.aliyun.jindodata.jfssdk.core.protos.JfsGetDirectoryStatsRequestProto;
import com.aliyun.jindodata.fb.FlatBufferBuilder;
import com.aliyun.jindodata.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JfsGetDirectoryStatsRequestEncoder
    extends AbstractJdoProtoEncoder<JfsGetDirectoryStatsRequest> {

    public JfsGetDirectoryStatsRequestEncoder(JfsGetDirectoryStatsRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JfsGetDirectoryStatsRequest protoObj) {
        final FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        builder.finish(JfsGetDirectoryStatsRequestProto.pack(builder, protoObj));
        // The buffer comes back after finish, so it already carries the root offset a reader
        // needs.
        return builder.dataBuffer();
    }
}
